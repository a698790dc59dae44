/*
 * Once a wheel stops scrolling, the owning YearMonthWheelDialog re-reads its selection; scroll
 * starts are ignored.
 */
package com.zentaria.iportal.view;

import com.zentaria.lib.widget.whellview.WheelScrollCallback;
import com.zentaria.lib.widget.whellview.WheelView;

class WheelScrollListener implements WheelScrollCallback {
    final YearMonthWheelDialog owner;

    WheelScrollListener(YearMonthWheelDialog dialog) {
	owner = dialog;
    }

    @Override
    public void onScrollStarted(WheelView wheel) {
    }

    @Override
    public void onScrollFinished(WheelView wheel) {
	owner.readSelection();
    }

}
