package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one prize record row, kept in the row's tag by PrizeAdapter.
 */
class PrizeViewHolder {

	final PrizeAdapter adapter;

	ImageView goodsImage;
	ImageView kouping;
	TextView goodsName;
	TextView stock;
	TextView hbNumber;

	PrizeViewHolder(PrizeAdapter adapter, ImageView goodsImage, ImageView kouping, TextView goodsName,
			TextView stock, TextView hbNumber) {
		this.adapter = adapter;
		this.goodsImage = goodsImage;
		this.kouping = kouping;
		this.goodsName = goodsName;
		this.stock = stock;
		this.hbNumber = hbNumber;
	}
}
