/*
 * Item-click listener created with an AtyGridView reference; its click callback is empty, so taps
 * on grid items trigger no action here.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 网格列表数据点击事件响应
 *
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    final AtyGridView gridView;

    public GridItemClickListener(AtyGridView grid) {
        this.gridView = grid;
    }
 
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    }
}
