/*
 * Keeps the title, subtitle and detail text views of one row behind read-only getters, along with
 * the InfoListAdapter that created it. The views are fixed at construction.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class ThreeTextHolder {

	private TextView titleView;

	private TextView subtitleView;

	private TextView detailView;

	final InfoListAdapter owner;

	public ThreeTextHolder(InfoListAdapter context, TextView titleView,
			TextView subtitleView, TextView detailView) {
		this.owner = context;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getSubtitleView() {
		return subtitleView;
	}

	public TextView getDetailView() {
		return detailView;
	}
}
