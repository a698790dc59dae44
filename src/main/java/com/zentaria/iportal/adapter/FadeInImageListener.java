package com.zentaria.iportal.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends com.a.a.b.f.c {

    /**
     * Static and synchronized, so all adapters share it and each URL is handled once per process.
     * Entries are never removed.
     */
    static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void a(String imageUri, View view, Bitmap b) {
      if (b != null) {
        ImageView imageView = (ImageView) view;
        boolean firstDisplay = !shownUrls.contains(imageUri);
        if (firstDisplay) {
          com.a.a.b.c.b.a(imageView, 500);
          shownUrls.add(imageUri);
        }
      }
    }
}
