package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class OfficingItemClickListener extends GridItemClickListener {
	final AtyMobileOfficing activity;

	protected OfficingItemClickListener(AtyMobileOfficing atyMobileOfficing) {
		super(atyMobileOfficing);
		activity = atyMobileOfficing;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long id) {
		super.onItemClick(paramAdapterView, paramView, paramInt, id);
		GridViewItem localGridViewItem = activity.list
				.get(paramInt);

		// The "添加" tile, or an item without a target class, gets only the superclass handling.
		if (localGridViewItem.getTitle().equals("添加")) {
			return;
		}
		if (localGridViewItem.getIntentClass() == null) {
			return;
		}

		Intent localIntent = new Intent(activity, localGridViewItem.getIntentClass());
		// The subtitle is used as the extra key, with the action URL as its value. An empty
		// subtitle sends no extra.
		if (!TextUtils.isEmpty(localGridViewItem.getSubtitle()))
			localIntent.putExtra(localGridViewItem.getSubtitle(), localGridViewItem.getActionUrl());
		activity.startActivity(localIntent);
	}
}
