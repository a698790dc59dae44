/*
 * Shows or hides a list together with its frame on each click, taking the list's own visibility as
 * the current state.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.zentaria.iportal.view.MyListView;

/**
 * 列表显示/隐藏切换监听
 */
class ToggleListClickListener implements View.OnClickListener {
	final AtyFormDetail activity;
	private MyListView listView;
	private FrameLayout frame;

	public ToggleListClickListener(AtyFormDetail atyFormDetail, MyListView viewLayout,
			FrameLayout frameLayout) {
		this.activity = atyFormDetail;
		this.listView = viewLayout;
		this.frame = frameLayout;
	}

	@Override
	public void onClick(View v) {
		if (listView.getVisibility() == View.VISIBLE) {
			listView.setVisibility(View.GONE);
			frame.setVisibility(View.GONE);
		} else if (listView.getVisibility() == View.GONE) {
			// Only a GONE list reaches this branch. An INVISIBLE list matches neither branch, so a
			// click leaves both views unchanged.
			listView.setVisibility(View.VISIBLE);
			frame.setVisibility(View.VISIBLE);
		}
	}
}
