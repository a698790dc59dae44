/*
 * Image-loading listener for the IQ test that fades an image in over 500 ms only on the first
 * successful load of its URI. Later loads of that URI appear without the extra fade.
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
 * IQ测试界面图片加载类
 *
 */
class IqFadeInImageListener extends SimpleImageLoadingListener {
    /**
     * A list kept apart from the EQ list, so an image already faded on one screen still fades the
     * first time on the other.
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
