/*
 * Fades in each loaded spike image only the first time its URI is displayed. The URI list is
 * static and synchronized, so every instance and thread shares it for the life of the process.
 * Entries are only ever added, so later loads of the same URI appear without the animation.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class SpikeImageLoadingListener extends SimpleImageLoadingListener {

	static final List<String> shownImageUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !shownImageUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				shownImageUrls.add(imageUri);
			}
		}
	}
}
