/*
 * Toggles which row is expanded, using each item's wait count as a "0"/"1" flag: opening a row
 * sets every other row to "0", closing one touches only that row.
 */
package com.zentaria.iportal.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private int position;

	public GroupClickListener(GroupListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Values other than "0" and "1" leave all flags as they were, but the adapter is still
		// refreshed.
		if (adapter.items.get(position).getWaitCount().equals("0")) {
			adapter.items.get(position).setWaitCount("1");
			for (int i = 0; i < adapter.items.size(); i++) {
				if (i != position) {
					adapter.items.get(i).setWaitCount("0");
				}
			}
		} else if (adapter.items.get(position).getWaitCount().equals("1")) {
			adapter.items.get(position).setWaitCount("0");
		}
		adapter.notifyDataSetChanged();
	}
}
