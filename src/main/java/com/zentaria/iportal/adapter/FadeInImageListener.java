/*
 * Fades in a loaded image only the first time its URL finishes loading. The URLs already shown are
 * kept in a static synchronized list shared by every instance, so a cover that scrolls back into
 * view appears at once without animating again.
 */
package com.zentaria.iportal.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FadeInImageListener extends SimpleImageLoadingListener {

    static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap b) {
      // A null bitmap skips both the animation and the recording, so a later successful load of
      // that URL still fades in.
      if (b != null) {
        ImageView imageView = (ImageView) view;
        boolean firstDisplay = !shownUrls.contains(imageUri);
        if (firstDisplay) {
          FadeInBitmapDisplayer.animate(imageView, 500);
          shownUrls.add(imageUri);
        }
      }
    }
}
