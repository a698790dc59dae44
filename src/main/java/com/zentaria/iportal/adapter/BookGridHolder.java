/*
 * Caches the cover image and remove button of one grid cell; BookGridAdapter stores it as the
 * cell's tag, so a recycled cell skips the view lookups.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;

class BookGridHolder {
    final BookGridAdapter owner;
    public ImageView cover;
    public ImageView removeButton;

    public BookGridHolder(BookGridAdapter owner, ImageView cover,
            ImageView removeButton) {
        this.owner = owner;
        this.cover = cover;
        this.removeButton = removeButton;
    }
}
