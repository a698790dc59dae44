package com.zentaria.lib.widget.whellview;

/**
 * Told when the user starts turning a wheel and when the finger leaves it.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
