/*
 * Toggles the exception list header between expanded and collapsed. A click flips the activity's
 * shared flag between "1" and "2", swaps the arrow drawable and shows or hides the detail layout.
 * This matches how ExceptionListAdapter draws the header, so a later redraw keeps the same state.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zentaria.iportal.R;

class HeaderClickListener implements View.OnClickListener {
    
    final ExceptionListAdapter adapter ;
    
    private LinearLayout detailLayout ;

    private RelativeLayout header ;

    private ImageView arrowView ;

    public HeaderClickListener(ExceptionListAdapter adapter, LinearLayout detailLayout, RelativeLayout header,
            ImageView arrowView) {
        this.adapter = adapter ;
        this.detailLayout = detailLayout;
        this.header = header;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {

        // Only the header layout id acts; any other view id falls through and does nothing.
        switch (v.getId()) {
        case R.id.rlyout_title:
            // Any value other than "1" counts as collapsed, so the click expands it.
            if(adapter.activity.flag == "1"){
                adapter.activity.flag = "2" ;
                arrowView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.arrow_right));
                detailLayout.setVisibility(View.GONE);
            }else{
                adapter.activity.flag = "1";
                detailLayout.setVisibility(View.VISIBLE);
                arrowView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.arrow_down));
            }
            break;

        default:
            break;
        }
    }

   
}
