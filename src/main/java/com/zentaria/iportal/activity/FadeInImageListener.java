package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Shared by all instances and never cleared, so each URL triggers the call below once per
	 * process.
	 */
	static final List<String> displayedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUrl, View view, Bitmap loadedBitamp) {
		if (loadedBitamp != null) {
			// The view must be an ImageView, or this cast throws.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUrls.contains(imageUrl);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUrls.add(imageUrl);
			}
		}
	}
}
