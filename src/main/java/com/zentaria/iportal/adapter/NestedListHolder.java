/*
 * Caches the title view and inner ListView of one NestedListAdapter row, with the adapter that
 * created the holder.
 */
package com.zentaria.iportal.adapter;

import android.widget.ListView;
import android.widget.TextView;

/**
 * ViewHolder object for {@link NestedListAdapter}
 * 
 *
 */
class NestedListHolder {
	TextView titleView;
	
	ListView listView;
	
	final NestedListAdapter owner;
	
	public NestedListHolder(NestedListAdapter context, TextView title, ListView listView) {
		this.owner = context;
		this.titleView = title;
		this.listView = listView;
	}
}
