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
 * Calls FadeInBitmapDisplayer.animate with 500 only the first time a URI delivers a non-null
 * bitmap. Later loads of the same URI leave the view unchanged.
 */
class FirstLoadFadeListener extends SimpleImageLoadingListener {

    /**
     * Static and never cleared, so every instance shares it for the life of the process.
     */
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

    //加载图片字体加载出现透明——>明亮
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
