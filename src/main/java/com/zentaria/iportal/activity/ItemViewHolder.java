/*
 * Holds the three text views of one exception record row, plus the adapter that built it;
 * ExceptionListAdapter sets it as the row view's tag.
 */
package com.zentaria.iportal.activity;

import android.widget.TextView;

class ItemViewHolder {
    
    final ExceptionListAdapter adapter ;
    
    private TextView titleView;
    
    private TextView authorView;
    
    private TextView dateView;

    public ItemViewHolder(ExceptionListAdapter adapter, TextView titleView, TextView authorView, TextView dateView) {
        this.adapter = adapter ;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
    }

}
