package com.zentaria.iportal.activity;

import android.widget.TextView;

/**
 * Child views of one notification row, kept in the row's tag by NotificationAdapter.
 */
class NotificationViewHolder {

	final NotificationAdapter adapter;

	TextView dateTxt;
	TextView titleTxt;
	TextView contentTxt;
	TextView timeTxt;

	NotificationViewHolder(NotificationAdapter adapter, TextView dateTxt, TextView titleTxt,
			TextView contentTxt, TextView timeTxt) {
		this.adapter = adapter;
		this.dateTxt = dateTxt;
		this.titleTxt = titleTxt;
		this.contentTxt = contentTxt;
		this.timeTxt = timeTxt;
	}
}
