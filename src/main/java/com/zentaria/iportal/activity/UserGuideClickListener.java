package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.R;

/**
 * Steps through the guide pages 1, 2, 3, then opens AtyMain and finishes.
 */
class UserGuideClickListener implements View.OnClickListener{
    final AtyUserGuideView view;
    UserGuideClickListener(AtyUserGuideView view){
        this.view = view;
    }
    @Override
    public void onClick(View v) {
        // 標籤記錄當前顯示的引導頁序號
        switch ((Integer)view.guideImage.getTag()) {
            case 1:
            	
				view.guideImage.setBackgroundResource(R.drawable.guide_2);
				view.guideImage.setTag(2);
				
				break;
			case 2:
				
				view.guideImage.setBackgroundResource(R.drawable.guide_3);
				view.guideImage.setTag(3);
				
				break;
			case 3:
				
				view.startActivity(new Intent(view, AtyMain.class).putExtra("AtyMain", ""));
				// Finishing here keeps back from returning to the guide.
				view.finish();
			
				break;

			default:
				break;
			}
    }
}
