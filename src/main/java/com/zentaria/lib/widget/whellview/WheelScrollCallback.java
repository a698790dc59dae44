/*
 * Implementers write the two short methods, and the default methods pass the wheel's scrolling
 * calls on to them.
 */
package com.zentaria.lib.widget.whellview;

/**
 * An OnWheelScrollListener under shorter method names.
 */
public interface WheelScrollCallback extends OnWheelScrollListener {

	void onScrollStarted(WheelView wheel);

	void onScrollFinished(WheelView wheel);

	@Override
	default void onScrollingStarted(WheelView wheel) {
		onScrollStarted(wheel);
	}

	@Override
	default void onScrollingFinished(WheelView wheel) {
		onScrollFinished(wheel);
	}
}
