/*
 * Fades in a cover over 500 ms the first time its URL finishes loading, across all instances, and
 * skips the fade on later loads of the same URL.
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

class FadeInDisplayListener2 extends SimpleImageLoadingListener
{

    FadeInDisplayListener2()
    {
    }

    /**
     * The list is static and synchronized, so every instance shares one record of URLs. Nothing
     * here removes entries, and contains scans the whole list.
     */
    static final List displayedImageUrls = Collections.synchronizedList(new LinkedList());

    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        if(bitmap != null)
        {
            // The view must be an ImageView, or this cast throws.
            ImageView imageview = (ImageView)view;
            // fade in only the first time an image URL is shown
            if(!displayedImageUrls.contains(s) ? true : false)
            {
                FadeInBitmapDisplayer.animate(imageview, 500);
                displayedImageUrls.add(s);
            }
        }
    }

}
