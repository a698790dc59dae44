/*
 * Handles mobile-office grid taps after the base listener runs, opening the tapped item's
 * activity.
 */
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
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		super.onItemClick(parent, view, position, id);
		// position indexes activity.list directly, so the list must match the grid's display
		// order.
		GridViewItem item = activity.list
				.get(position);

		// The add tile and items without a target class stop here without navigating.
		if (item.getTitle().equals("添加")) {
			return;
		}
		if (item.getIntentClass() == null) {
			return;
		}

		Intent intent = new Intent(activity, item.getIntentClass());
		// A non-empty subtitle becomes the extra's key, with the action URL as its value.
		if (!TextUtils.isEmpty(item.getSubtitle()))
			intent.putExtra(item.getSubtitle(), item.getActionUrl());
		activity.startActivity(intent);
	}
}
