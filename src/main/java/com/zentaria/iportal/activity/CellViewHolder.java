/*
 * Caches a cell's TextView for CellAdapter, so a recycled view found through its tag skips
 * findViewById.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class CellViewHolder {

	final CellAdapter owner;
	TextView textView;

	public CellViewHolder(CellAdapter owner,TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

}
