/*
 * Pairs one cell's TextView with the BuAdapter it belongs to.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class CellHolder {

	TextView textView;
	final BuAdapter owner;

	public CellHolder(BuAdapter owner,TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

}
