/*
 * Opens the screen behind a tapped item of the pocket treasure grid, after the base grid click
 * handling has run.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

/**
 * 活动菜单事件监听实现
 *
 */
public class PocketTreasureItemListener extends GridItemClickListener {
    final AtyPocketTreasure activity;
    /**
     * 构造函数
     *
     * @param activity 活动菜单对应的Activity
     */
    protected PocketTreasureItemListener(AtyPocketTreasure activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position indexes activity.list directly, so that list must be in the same order as the
        // grid's adapter.
        GridViewItem item = activity.list.get(position);
        // An item titled "添加" does nothing here.
        if(item.getTitle().equals("添加")){

        }else{
            // Items without a target class are ignored.
            if (item.getIntentClass() != null) {
                Intent intent = new Intent(activity, item.getIntentClass());
                // The subtitle is the extra's key and the action URL its value; with an empty
                // subtitle no extra is sent.
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    intent.putExtra(item.getSubtitle(), item.getActionUrl());
                }
                activity.startActivity(intent);
            }
        }
    }
}
