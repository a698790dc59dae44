/*
 * The constructor stores each argument as given, with no checks; only adapter is final, so the
 * other fields can be reassigned by code in the same package.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one magazine-issue row's views so getView skips findViewById when a row is reused.
 */
class BookMagazineViewHolder {

	/**
	 * The adapter the row belongs to; fixed after construction.
	 */
	final BookMagazineAdapter adapter;
	ImageView coverImage;
	TextView titleText;
	TextView sizeText;
	TextView priceText;
	TextView summaryText;
	LinearLayout itemLayout;
	TextView authorText;
	TextView publishTimeText;
	TextView upTimesText;
	TextView lookTimesText;
	ImageView priceIcon;

	/**
	 * Arguments follow the field order, and several share the TextView type, so swapping two of
	 * them would compile and fill the wrong views.
	 */
	BookMagazineViewHolder(BookMagazineAdapter adapter, ImageView coverImage, TextView titleText,
			TextView sizeText, TextView priceText, TextView summaryText, LinearLayout itemLayout,
			TextView authorText, TextView publishTimeText, TextView upTimesText, TextView lookTimesText,
			ImageView priceIcon) {
		this.adapter = adapter;
		this.coverImage = coverImage;
		this.titleText = titleText;
		this.sizeText = sizeText;
		this.priceText = priceText;
		this.summaryText = summaryText;
		this.itemLayout = itemLayout;
		this.authorText = authorText;
		this.publishTimeText = publishTimeText;
		this.upTimesText = upTimesText;
		this.lookTimesText = lookTimesText;
		this.priceIcon = priceIcon;
	}
}
