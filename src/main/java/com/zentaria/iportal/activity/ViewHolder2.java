/*
 * Caches the views of one proxy-user row so ProxyUserAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.zentaria.iportal.activity;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder2 {

	/**
	 * The adapter reference is stored but not read by anything in this class.
	 */
	final ProxyUserAdapter adapter;

	TextView nameView = null;
	Button deleteButton = null, editButton = null;
	TextView detailView = null;

	public ViewHolder2(final ProxyUserAdapter adapter, TextView nameView, Button deleteButton,
			Button editButton, TextView detailView) {

		this.adapter = adapter;
		this.nameView = nameView;
		this.deleteButton = deleteButton;
		this.editButton = editButton;
		this.detailView = detailView;
	}
}
