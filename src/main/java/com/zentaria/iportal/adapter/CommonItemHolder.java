/*
 * Keeps the single TextView of one CommonItemAdapter row, so getView can refill a recycled row
 * without searching its views.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class CommonItemHolder{

    final CommonItemAdapter owner;
    TextView textView;
    public CommonItemHolder(CommonItemAdapter owner, TextView textView){
        this.owner = owner;
        this.textView = null;
        this.textView = textView;
    }
}
