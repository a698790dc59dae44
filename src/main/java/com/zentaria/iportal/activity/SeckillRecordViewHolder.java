package com.zentaria.iportal.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of one gift record row, kept in the row's tag by SeckillRecordAdapter.
 */
class SeckillRecordViewHolder {

	final SeckillRecordAdapter adapter;

	ImageView imageView;
	TextView nameTv;
	TextView giftTv;
	TextView wonTimeTv;
	TextView claimTimeTv;
	/** Shown with claimTimeTv once the gift has been received. */
	LinearLayout claimTimeRow;
	Button receiveBtn;
	TextView addressTv;

	SeckillRecordViewHolder(SeckillRecordAdapter adapter, ImageView imageView, TextView nameTv,
			TextView giftTv, TextView wonTimeTv, TextView claimTimeTv, LinearLayout claimTimeRow, Button receiveBtn,
			TextView addressTv) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.nameTv = nameTv;
		this.giftTv = giftTv;
		this.wonTimeTv = wonTimeTv;
		this.claimTimeTv = claimTimeTv;
		this.claimTimeRow = claimTimeRow;
		this.receiveBtn = receiveBtn;
		this.addressTv = addressTv;
	}
}
