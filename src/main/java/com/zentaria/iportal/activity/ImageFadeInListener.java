/*
 * Plays a 500 ms fade-in only the first time a given URI finishes loading into an ImageView. Later
 * loads of that URI appear without animation.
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

class ImageFadeInListener extends SimpleImageLoadingListener {

    /**
     * Static and synchronized, so every instance shares one record of faded URIs across
     * image-loader callbacks. contains is a linear scan of this list.
     */
    static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedUris.add(imageUri);
            }
        }
    }
}
