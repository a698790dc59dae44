/*
 * Handles taps on the manage-area grid after the base GridItemClickListener has run, opening the
 * tapped item's target activity when it has one.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class ManageAreaItemClickListener extends GridItemClickListener {
	final AtyManageArea activity;

	protected ManageAreaItemClickListener(AtyManageArea atyManageArea) {
		super(atyManageArea);
		activity = atyManageArea;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// position indexes activity.list directly, so the list must stay in the grid's display
		// order.
		GridViewItem item = activity.list.get(position);
		// The "添加" (add) tile returns here without navigating.
		if (item.getTitle().equals("添加"))
			return;
		if (item.getIntentClass() != null) {
			Intent intent = new Intent(activity, item.getIntentClass());
			// A non-empty subtitle is used as the extra's key, with the action URL as its value; a
			// subtitle of "url" puts the extra url=actionUrl.
			if (!TextUtils.isEmpty(item.getSubtitle()))
				intent.putExtra(item.getSubtitle(), item.getActionUrl());
			activity.startActivity(intent);
		}

	}
}
