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
	TextView timeTv;
	TextView addrTv;
	TextView waitTv;
	/** Shown with waitTv once the gift has been received. */
	LinearLayout li;
	Button receiveBtn;
	TextView countTv;

	SeckillRecordViewHolder(SeckillRecordAdapter adapter, ImageView imageView, TextView nameTv,
			TextView timeTv, TextView addrTv, TextView waitTv, LinearLayout li, Button receiveBtn,
			TextView countTv) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.nameTv = nameTv;
		this.timeTv = timeTv;
		this.addrTv = addrTv;
		this.waitTv = waitTv;
		this.li = li;
		this.receiveBtn = receiveBtn;
		this.countTv = countTv;
	}
}
