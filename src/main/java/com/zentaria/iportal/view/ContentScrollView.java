package com.zentaria.iportal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that holds the shelf's grid (GridViewNoScroll).
 */
public class ContentScrollView extends ScrollView {

	public ContentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
