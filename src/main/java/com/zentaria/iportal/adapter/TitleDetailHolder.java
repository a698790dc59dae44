/*
 * Caches the title and detail views of one TitleDetailAdapter row plus the adapter that created
 * it.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class TitleDetailHolder {

	TextView titleView;
	
	TextView detailView;
	
	final TitleDetailAdapter owner;
	
	public TitleDetailHolder(TitleDetailAdapter context, TextView title, TextView detail) {
		this.owner = context;
		titleView = title;
		detailView = detail;
	}
}
