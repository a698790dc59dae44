/*
 * Holds the thirteen child views of one ranking row and the adapter that built it, so a reused row
 * is rebound without fresh view lookups. The constructor is the only writer of these fields within
 * the class.
 */
package com.zentaria.iportal.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one ranking row, kept in the row's tag by StageRankAdapter.
 */
class StageRankViewHolder {

	final StageRankAdapter adapter;

	TextView tvName;
	ImageView userheadIconView;
	TextView levelTextView;
	ImageView levelIconView;
	TextView score;
	TextView tvDetail;
	TextView winRate;
	Button vs;
	/**
	 * The three badge views are separate fields rather than an array, so code that fills them by
	 * index must map each index to its field by hand.
	 */
	ImageView badge1Image;
	ImageView badge2Image;
	ImageView badge3Image;
	TextView xinxi;
	TextView time;

	/**
	 * Parameters follow field order. With seven TextViews and five ImageViews in the list, a
	 * swapped pair still compiles and binds the wrong view.
	 */
	StageRankViewHolder(StageRankAdapter adapter, TextView tvName, ImageView userheadIconView,
			TextView levelTextView, ImageView levelIconView, TextView score, TextView tvDetail,
			TextView winRate, Button vs, ImageView badge1Image, ImageView badge2Image,
			ImageView badge3Image, TextView xinxi, TextView time) {
		this.adapter = adapter;
		this.tvName = tvName;
		this.userheadIconView = userheadIconView;
		this.levelTextView = levelTextView;
		this.levelIconView = levelIconView;
		this.score = score;
		this.tvDetail = tvDetail;
		this.winRate = winRate;
		this.vs = vs;
		this.badge1Image = badge1Image;
		this.badge2Image = badge2Image;
		this.badge3Image = badge3Image;
		this.xinxi = xinxi;
		this.time = time;
	}
}
