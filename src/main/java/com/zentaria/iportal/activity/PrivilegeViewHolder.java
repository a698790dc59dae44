package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of one privilege row, kept in the row's tag by PrivilegeInfoAdapter.
 */
class PrivilegeViewHolder {

	final PrivilegeInfoAdapter adapter;

	ImageView imageView;
	TextView name;
	TextView memberId;
	/** Holds one star image per star level. */
	LinearLayout startLayout;
	TextView memberGrade;
	TextView note;

	PrivilegeViewHolder(PrivilegeInfoAdapter adapter, ImageView imageView, TextView name,
			TextView memberId, LinearLayout startLayout, TextView memberGrade, TextView note) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.name = name;
		this.memberId = memberId;
		this.startLayout = startLayout;
		this.memberGrade = memberGrade;
		this.note = note;
	}
}
