/*
 * Handles taps on the spirit food grid. After the base GridItemClickListener handling, it takes
 * the tapped item from the service's list and, unless the title matches the literal checked below,
 * starts the item's intent class.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class SpiritFoodItemClickListener extends GridItemClickListener {
	final AtySpiritFoodService service;

	protected SpiritFoodItemClickListener(AtySpiritFoodService service) {
		super(service);
		this.service = service;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		
		GridViewItem item = service.list.get(position);
		if(item.getTitle().equals("添加")){
		}else if (item.getIntentClass()!= null) {
			Intent intent = new Intent(service, item.getIntentClass());
			// A non-empty subtitle becomes the extra key for the action URL. Items with no intent
			// class do nothing.
			if(!TextUtils.isEmpty(item.getSubtitle()))
				intent.putExtra(item.getSubtitle(), item.getActionUrl());
			service.startActivity(intent);
		}
	}
}
