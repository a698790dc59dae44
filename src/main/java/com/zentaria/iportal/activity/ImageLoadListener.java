/*
 * Universal Image Loader callback that, when a load completes with a bitmap, fades the image view
 * in over 500 ms and records the URI in a process-wide list. Later completions for a recorded URI
 * skip the animation.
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

class ImageLoadListener extends SimpleImageLoadingListener 
{
	/**
	 * Static, so every listener instance shares it, and synchronized because loader callbacks may
	 * arrive on more than one thread. Nothing here removes entries.
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		if (loadedImage != null)
		{
			// The target view must be an ImageView, or this cast throws.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				// fade in only the first time an image is shown
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
