/*
 * Holds a row's title view in the row tag so BookAgendaAdapter can rebind recycled rows without a
 * lookup.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class ItemViewHolder2 {
	
	TextView titleView = null;
	
	final BookAgendaAdapter adapter;
	
	ItemViewHolder2(BookAgendaAdapter adapter, TextView titleView) {
		this.adapter = adapter;
		this.titleView = titleView;
	}
}
