/*
 * Caches the label and value TextViews of a recycled SignDetailAdapter row, kept in the row's tag.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class SignDetailViewHolder {

	final SignDetailAdapter adapter;
	
	TextView label =  null;

	TextView value = null;

	SignDetailViewHolder(SignDetailAdapter adapter, TextView label, TextView value) {
		this.adapter = adapter;
		this.label = label;
		this.value = value;
	}

}
