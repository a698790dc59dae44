/*
 * Image-loading listener that adds a 500 ms fade-in the first time each image URI finishes loading
 * with a bitmap. Later loads of the same URI skip that extra fade.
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

/**
 * EQ测试界面图片加载类
 *
 */
class EqFadeInImageListener extends SimpleImageLoadingListener {
	/**
	 * URIs that have already faded in, shared by every instance through the static field; this
	 * class only ever adds to it.
	 */
	static final List<String> displayedImageUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean isCachedImage = !displayedImageUris.contains(imageUri);
			if (isCachedImage) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(imageUri);
			}
		}
	}
}
