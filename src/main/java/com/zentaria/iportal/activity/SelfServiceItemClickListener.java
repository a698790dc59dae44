/*
 * Handles taps on the self-service grid after the base GridItemClickListener has run. The tapped
 * item is read from the activity's list by position. An item titled "添加" opens nothing here, and
 * any other item with a target class starts that class.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

/**
 * 功能描述: 自助服务宫格项的点击监听
 *
 */
@SuppressWarnings("all")
public class SelfServiceItemClickListener extends GridItemClickListener {

	final AtySelfService service;

	protected SelfServiceItemClickListener(AtySelfService activity) {
		super(activity);
		this.service = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		super.onItemClick(parent, view, position,id);
		final GridViewItem item = service.list.get(position);
		if(item.getTitle().equals("添加")){

		}
		// 如果有对应的页面,则打开该页面
		else if(null!=item.getIntentClass()){
			Intent intent = new Intent(service,item.getIntentClass());
			// When the subtitle is non-empty, it becomes the extra's key and the action URL its
			// value.
			if(!TextUtils.isEmpty(item.getSubtitle())){
				intent.putExtra(item.getSubtitle(), item.getActionUrl());
			}
			service.startActivity(intent);
		}
	}
}
