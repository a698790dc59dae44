package com.zentaria.iportal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The shelf's grid of covers inside ContentScrollView: it is as tall as all its cells, so the scroll
 * view scrolls it.
 */
public class ContentGridView extends GridView {

	public ContentGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
