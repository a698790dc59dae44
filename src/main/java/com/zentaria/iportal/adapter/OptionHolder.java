/*
 * Caches the TextView of one OptionAdapter row, stored as the row's tag so a recycled row can
 * reuse it.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class OptionHolder{
    final OptionAdapter owner;
    TextView textView;
    public OptionHolder(OptionAdapter owner, TextView textView){
        this.owner = owner;
        this.textView = null;
        this.textView = textView;
    }
}
