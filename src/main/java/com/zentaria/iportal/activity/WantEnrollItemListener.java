/*
 * Applies a picker choice to AtyWantEnrollActivity. A TextPair's first value becomes
 * activity_item_id and its second the button label, in the same way ActivityItemTask preselects an
 * option. Items of any other type are ignored.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.bean.TextPair;
import com.zentaria.iportal.view.ItemSelectListener;

class WantEnrollItemListener implements ItemSelectListener {
    final AtyWantEnrollActivity activity;

    WantEnrollItemListener(AtyWantEnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        if (item instanceof TextPair) {
            TextPair textPair = (TextPair) item;
            this.activity.activity_item_id = textPair.getFirst();
            this.activity.btn_activity_item.setText(textPair.getSecond());
        }

    }
}
