/*
 * Handles a tap on one entry of a category's embedded grid by finding that entry in the owning
 * adapter's items and starting its activity.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener{
	
	final CategoryAdapter owner;
	
	/**
	 * Row index into the owner's list, fixed at creation. The callback's own position parameter
	 * instead indexes the entry within that row's grid.
	 */
	private int position;
	
	public CategoryItemClickListener(CategoryAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GridViewItem item = owner.items.get(this.position).getList().get(position);
		if (!item.getTitle().equals("添加")) {
			if (item.getIntentClass() != null) {
				Intent intent = new Intent();
				intent.setClass(owner.context, item.getIntentClass());
				// When present, the subtitle serves as the extra's key and the action URL as its
				// value.
				if (!TextUtils.isEmpty(item.getSubtitle())) {
					intent.putExtra(item.getSubtitle(), item.getActionUrl());				
				}
				owner.context.startActivity(intent);
			}
		}
	}
}
