/*
 * Fades an image in only the first time its URI finishes loading, remembered in one list shared by
 * every instance; later loads of the same URI show without the fade.
 */
package com.zentaria.iportal.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FadeInImageListener2 extends SimpleImageLoadingListener {
	
	/**
	 * Static, so the record of shown images holds across adapters and rows; the code here only
	 * adds, one entry per distinct URI.
	 */
	static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>()); 

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
