/*
 * Holds the child views of one list row plus its adapter, so a recycled row can be rebound without
 * repeated view lookups.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of one test row, kept in the row's tag by HappyTimeTitleAdapter.
 */
class TitleHolder {

	final HappyTimeTitleAdapter adapter;

	TextView title;
	TextView category;
	TextView number;
	TextView praiseNumber;
	LinearLayout praiseArea;
	ImageView praiseIcon;
	LinearLayout itemLayout;

	/**
	 * Arguments are stored in field order. Several share the type TextView, so passing two of them
	 * in swapped order still compiles but binds the wrong view.
	 */
	TitleHolder(HappyTimeTitleAdapter adapter, TextView title, TextView category, TextView number,
			TextView praiseNumber, LinearLayout praiseArea, ImageView praiseIcon, LinearLayout itemLayout) {
		this.adapter = adapter;
		this.title = title;
		this.category = category;
		this.number = number;
		this.praiseNumber = praiseNumber;
		this.praiseArea = praiseArea;
		this.praiseIcon = praiseIcon;
		this.itemLayout = itemLayout;
	}
}
