package com.zentaria.iportal.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ActivityListAdapter row, kept in the row's tag so a recycled row skips the
 * lookups.
 */
class ActivityItemHolder {

	final ActivityListAdapter adapter;
	ImageView imageView;
	TextView linkView;
	TextView iconView;
	TextView summaryView;
	ImageView avatarView;
	TextView remarkView;
	Button detailButton;
	Button enrollButton;

	ActivityItemHolder(ActivityListAdapter adapter, ImageView imageView, TextView linkView, TextView iconView,
			TextView summaryView, ImageView avatarView, TextView remarkView, Button detailButton,
			Button enrollButton) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.linkView = linkView;
		this.iconView = iconView;
		this.summaryView = summaryView;
		this.avatarView = avatarView;
		this.remarkView = remarkView;
		this.detailButton = detailButton;
		this.enrollButton = enrollButton;
	}
}
