/*
 * The constructor stores each argument as given, with no checks; only adapter is final.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one recommended-book row's views so getView skips findViewById when a row is reused.
 */
class BookRecommendViewHolder {

	/**
	 * The adapter the row belongs to; fixed after construction.
	 */
	final BookRecommendAdapter adapter;
	ImageView bookImg;
	TextView bookName;
	TextView author;
	TextView size;
	TextView price;
	TextView publishTime;
	TextView summary;
	ImageView specialImg;
	TextView upTimes;
	TextView lookTimes;

	/**
	 * Several arguments share the TextView type, so a swap in the caller compiles and fills the
	 * wrong views.
	 */
	BookRecommendViewHolder(BookRecommendAdapter adapter, ImageView bookImg, TextView bookName, TextView author,
			TextView size, TextView price, TextView publishTime, TextView summary, ImageView specialImg,
			TextView upTimes, TextView lookTimes) {
		this.adapter = adapter;
		this.bookImg = bookImg;
		this.bookName = bookName;
		this.author = author;
		this.size = size;
		this.price = price;
		this.publishTime = publishTime;
		this.summary = summary;
		this.specialImg = specialImg;
		this.upTimes = upTimes;
		this.lookTimes = lookTimes;
	}
}
