/*
 * Holds the five views of one order row, stored as the row's tag by OrderAdapter, so a recycled
 * row gets its title, date, message, image and button back without looking them up again.
 */
package com.zentaria.iportal.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {

	private TextView titleView;
	private TextView subtitleView;
	private TextView detailView;
	private ImageView imageView;
	private Button actionButton;
	final OrderAdapter adapter;

	public OrderViewHolder(OrderAdapter adapter, TextView titleView, TextView subtitleView,
			TextView detailView, ImageView imageView, Button actionButton) {
		this.adapter = adapter;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
		this.imageView = imageView;
		this.actionButton = actionButton;
	}

	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * The subtitle view is the date text, as OrderAdapter binds it.
	 */
	public TextView getSubtitleView() {
		return subtitleView;
	}

	public TextView getDetailView() {
		return detailView;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public Button getActionButton() {
		return actionButton;
	}
}
