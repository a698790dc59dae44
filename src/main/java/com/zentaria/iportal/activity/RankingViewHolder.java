/*
 * The constructor stores each argument as given, with no checks; only adapter is final.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one ranking row's views so getView skips findViewById when a row is reused.
 */
class RankingViewHolder {

	/**
	 * The adapter the row belongs to; fixed after construction.
	 */
	final RankingAdapter adapter;
	ImageView bookCover;
	TextView bookName;
	TextView author;
	TextView bookSize;
	TextView fee;
	TextView publishTime;
	TextView summary;
	ImageView feeImg;
	TextView upTimes;
	TextView lookTimes;

	/**
	 * Several arguments share the TextView type, so a swap in the caller compiles and fills the
	 * wrong views.
	 */
	RankingViewHolder(RankingAdapter adapter, ImageView bookCover, TextView bookName, TextView author,
			TextView bookSize, TextView fee, TextView publishTime, TextView summary, ImageView feeImg,
			TextView upTimes, TextView lookTimes) {
		this.adapter = adapter;
		this.bookCover = bookCover;
		this.bookName = bookName;
		this.author = author;
		this.bookSize = bookSize;
		this.fee = fee;
		this.publishTime = publishTime;
		this.summary = summary;
		this.feeImg = feeImg;
		this.upTimes = upTimes;
		this.lookTimes = lookTimes;
	}
}
