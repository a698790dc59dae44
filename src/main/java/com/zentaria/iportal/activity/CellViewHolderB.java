/*
 * Caches a cell's TextView for CellAdapterB, so a recycled view found through its tag skips
 * findViewById.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class CellViewHolderB {

	final CellAdapterB owner;
	TextView textView;

	public CellViewHolderB(CellAdapterB owner,TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

}
