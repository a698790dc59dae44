/*
 * Holds the seven child views of one list row together with the adapter that made it, so a reused
 * row can be refilled without looking its views up again. The constructor sets every field once,
 * and nothing else in the class reads or changes them.
 */
package com.zentaria.iportal.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Child views of one limited-spike row, kept in the row's tag by SpikeListAdapter.
 */
class SpikeViewHolder {

	final SpikeListAdapter adapter;

	ImageView imageView;
	TextView nameView;
	TextView detailView;
	TextView maxNumView;
	TextView restNumView;
	ProgressBar progressBar;
	Button timeButton;

	SpikeViewHolder(SpikeListAdapter adapter, ImageView imageView, TextView nameView,
			TextView detailView, TextView maxNumView, TextView restNumView, ProgressBar progressBar,
			Button timeButton) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.nameView = nameView;
		this.detailView = detailView;
		this.maxNumView = maxNumView;
		this.restNumView = restNumView;
		this.progressBar = progressBar;
		this.timeButton = timeButton;
	}
}
