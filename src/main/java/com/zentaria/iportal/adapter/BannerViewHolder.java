/*
 * Keeps a banner row's ImageView in the row's tag so BannerAdapter2 can reuse it without
 * findViewById.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;

public class BannerViewHolder {

	ImageView imageView = null;

	final BannerAdapter2 adapter;

	public BannerViewHolder(BannerAdapter2 adapter,ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

}
