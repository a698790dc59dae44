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
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long id) {
		super.onItemClick(paramAdapterView, paramView, paramInt, id);
		// paramInt indexes activity.list directly, so the list must stay in the grid's display
		// order.
		GridViewItem localGridViewItem = activity.list.get(paramInt);
		// The "添加" tile gets only the superclass handling.
		if (localGridViewItem.getTitle().equals("添加"))
			return;
		if (localGridViewItem.getIntentClass() != null) {
			Intent localIntent = new Intent(activity, localGridViewItem.getIntentClass());
			// A non-empty subtitle becomes the extra key and the action URL its value, e.g.
			// subtitle "url" gives url=actionUrl.
			if (!TextUtils.isEmpty(localGridViewItem.getSubtitle()))
				localIntent.putExtra(localGridViewItem.getSubtitle(), localGridViewItem.getActionUrl());
			activity.startActivity(localIntent);
		}

	}
}
