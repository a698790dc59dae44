/*
 * Caches the two image views and two text views of one status row for StatusListAdapter's view
 * recycling. The constructor fills the fields through the setters, and the adapter reads them back
 * through the getters after taking the holder from the row's tag.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StatusHolder {
	final StatusListAdapter owner;

	public StatusHolder(StatusListAdapter owner, ImageView imageView,
			ImageView dividerView, TextView titleView, TextView valueView) {
		super();
		this.owner = owner;
		this.setImageView(imageView);
		this.setDividerView(dividerView);
		this.setValueView(valueView);
		this.setTitleView(titleView);
	}

	/**
	 * The node icon, swapped according to the item's label.
	 */
	private ImageView imageView;

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	/**
	 * Connector image, hidden on the last row and tinted according to the label.
	 */
	private ImageView dividerView;

	public ImageView getDividerView() {
		return dividerView;
	}

	public void setDividerView(ImageView dividerView) {
		this.dividerView = dividerView;
	}

	/**
	 * Key and value texts, recoloured according to the label.
	 */
	private TextView titleView;
	private TextView valueView;

	public void setValueView(TextView valueView) {
		this.valueView = valueView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getValueView() {
		return valueView;
	}
}
