/*
 * View holder for one IQ-test option row. It keeps the row's image, letter, content text and
 * clickable container, plus the adapter, so a recycled row can be bound again without new view
 * lookups.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class IqOptionHolder {
    final IqOptionAdapter adapter;
    ImageView image = null;
    TextView letterView = null;
    //内容
    TextView contentView = null;
    LinearLayout container = null;

    public IqOptionHolder(IqOptionAdapter adapter, ImageView image, TextView letterView, TextView contentView, LinearLayout container) {
        super();
        this.adapter = adapter;
        this.image = image;
        this.letterView = letterView;
        this.contentView = contentView;
        this.container = container;
    }
}
