/*
 * Expands or collapses one row's nested sub-item list when its header is clicked.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import com.zentaria.iportal.view.MyListView;

/**
 * 子项展开、收起
 */
class ItemExpandClickListener implements View.OnClickListener {
	final FormDetailListAdapter adapter;
	MyListView subList;
	int position;

	public ItemExpandClickListener(FormDetailListAdapter formDetailListAdapter, MyListView listView, int index) {
		this.adapter = formDetailListAdapter;
		this.subList = listView;
		this.position = index;
	}

	@Override
	public void onClick(View v) {
		// 如果原本是展开的则收起，反之亦然
		if (adapter.items.get(position).isShow()) {
			// The model flag is flipped as well as the view, because notifyDataSetChanged rebuilds
			// rows and getView reads isShow to set the list's visibility.
			adapter.items.get(position).setShow(false);
			subList.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else {
			subList.setVisibility(View.VISIBLE);
			adapter.items.get(position).setShow(true);
			adapter.notifyDataSetChanged();
		}
	}
}
