/*
 * Pairs one ImageView with the BannerAdapter that owns it.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;

public class ImageHolder {
    final BannerAdapter owner;
    ImageView imageView;
    public ImageHolder(BannerAdapter owner, ImageView imageView){
        this.owner = owner;
        this.imageView = null;
        this.imageView = imageView;
    }
}
