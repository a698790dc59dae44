/*
 * Image-loading listener that fades a loaded image in over 500 ms only the first time its URI
 * completes loading with a bitmap.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Displays ImageView's content with "fade-in" animation
 * 
 */
class FadeInDisplayListener extends SimpleImageLoadingListener {

	/**
	 * Static, so every listener instance shares one record of shown URIs. A URI is added only
	 * after its first successful load, and nothing here removes entries.
	 */
	static final List<String> displayedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}
}
