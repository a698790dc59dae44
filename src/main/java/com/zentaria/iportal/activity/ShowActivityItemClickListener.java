package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 功能描述: 列表项的点击监听
 *
 */
class ShowActivityItemClickListener implements AdapterView.OnItemClickListener {

    final AtyShowActivity activity;

    ShowActivityItemClickListener(AtyShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Every item shows the same long toast, whatever position was clicked.
        Toast.makeText(activity.mContext, "what happen", Toast.LENGTH_LONG).show();
    }

}
