/*
 * Steps through the guide on each tap, using the image view's tag as the page number. Tag 1 shows
 * the second image and sets tag 2, tag 2 shows the third image and sets tag 3, and tag 3 opens
 * AtyMain and finishes this screen.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.R;

class UserGuideClickListener implements View.OnClickListener{
    final AtyUserGuideView activity;
    UserGuideClickListener(AtyUserGuideView activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // 標籤記錄當前顯示的引導頁序號
        switch ((Integer)activity.guideImage.getTag()) {
            case 1:
            	
				activity.guideImage.setBackgroundResource(R.drawable.guide_2);
				activity.guideImage.setTag(2);
				
				break;
			case 2:
				
				activity.guideImage.setBackgroundResource(R.drawable.guide_3);
				activity.guideImage.setTag(3);
				
				break;
			case 3:
				
				activity.startActivity(new Intent(activity, AtyMain.class).putExtra("AtyMain", ""));
				activity.finish();
			
				break;

			default:
				break;
			}
    }
}
