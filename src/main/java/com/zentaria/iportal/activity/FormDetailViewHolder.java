/*
 * Holds the title and content text views of one recycled FormDetailAdapter row, so getView can
 * refill them without looking them up again.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class FormDetailViewHolder {
	final FormDetailAdapter adapter;
	TextView titleView = null;

	TextView valueView = null;

	FormDetailViewHolder(FormDetailAdapter formDetailAdapter, TextView titleView2, TextView valueView2) {
		this.adapter = formDetailAdapter;
		this.titleView = titleView2;
		this.valueView = valueView2;
	}
}
