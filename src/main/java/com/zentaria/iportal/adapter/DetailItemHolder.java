/*
 * Holds the three text views of one DetailItemAdapter row, cached in the row's tag, together with
 * the adapter that created it.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class DetailItemHolder {

	TextView titleView;
	
	TextView subtitleView;
	
	TextView detailView;
	
	final DetailItemAdapter owner;
	
	public DetailItemHolder(DetailItemAdapter context, TextView title, TextView subtitle, TextView detail) {
		this.owner = context;
		titleView = title;
		subtitleView = subtitle;
		detailView = detail;
	}
}
