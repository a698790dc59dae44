/*
 * Keeps a single label TextView, set at construction.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

/**
 * 标签
 *
 */
class LabelHolder{

    TextView textView = null;
    public LabelHolder(TextView textView){
        this.textView = textView;
    }

}
