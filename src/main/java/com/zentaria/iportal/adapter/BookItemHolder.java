/*
 * Holds eleven child views of one book row and the adapter that created it, so the row can be
 * refilled when it is reused. The constructor is the only code in the class that writes these
 * fields.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one book row's views so getView skips findViewById when a row is reused.
 */
class BookItemHolder {

	final BookAdapter adapter;
	ImageView cover;
	TextView title;
	TextView summary;
	TextView author;
	LinearLayout detailLayout;
	TextView size;
	TextView price;
	TextView publishTime;
	TextView upTimes;
	TextView lookTimes;
	ImageView freeIcon;

	/**
	 * Eight arguments are TextViews, so their order must match the parameter list exactly; a swap
	 * still compiles and shows text in the wrong place.
	 */
	BookItemHolder(BookAdapter adapter, ImageView cover, TextView title, TextView summary, TextView author,
			LinearLayout detailLayout, TextView size, TextView price, TextView publishTime, TextView upTimes,
			TextView lookTimes, ImageView freeIcon) {
		this.adapter = adapter;
		this.cover = cover;
		this.title = title;
		this.summary = summary;
		this.author = author;
		this.detailLayout = detailLayout;
		this.size = size;
		this.price = price;
		this.publishTime = publishTime;
		this.upTimes = upTimes;
		this.lookTimes = lookTimes;
		this.freeIcon = freeIcon;
	}
}
