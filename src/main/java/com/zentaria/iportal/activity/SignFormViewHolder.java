/*
 * Caches a SignFormAdapter row's title TextView and nested MyListView. It is stored as the row's
 * tag, so recycled rows skip findViewById.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

import com.zentaria.iportal.view.MyListView;

/**
 * ViewHolder for the sign form list
 */
class SignFormViewHolder {
	
	final SignFormAdapter adapter;

	TextView title = null;

	MyListView list = null;

	public SignFormViewHolder(SignFormAdapter adapter,
			TextView title, MyListView list) {
		this.adapter = adapter;
		this.title = title;
		this.list = list;
	}

}
