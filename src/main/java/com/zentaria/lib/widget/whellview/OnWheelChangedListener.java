package com.zentaria.lib.widget.whellview;

/**
 * Told each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
	/**
	 * oldValue and newValue are item indexes, not the numbers shown.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
