/*
 * Keeps the key and value text views of one recycled SubItemAdapter row, stored as the row view's
 * tag.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class SubItemViewHolder {
	final SubItemAdapter adapter;
	TextView titleView = null;

	TextView valueView = null;

	SubItemViewHolder(SubItemAdapter subItemAdapter, TextView titleView2, TextView valueView2) {
		this.adapter = subItemAdapter;
		this.titleView = titleView2;
		this.valueView = valueView2;
	}
}
