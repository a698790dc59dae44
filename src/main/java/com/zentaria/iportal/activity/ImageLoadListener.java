package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageLoadListener extends com.a.a.b.f.c 
{
	/**
	 * This list is static, so a URI counts as shown for every instance for the life of the
	 * process. Entries are never removed.
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage)
	{
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				// fade in only the first time an image is shown
				com.a.a.b.c.b.a(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
