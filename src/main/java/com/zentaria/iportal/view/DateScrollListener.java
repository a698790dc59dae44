/*
 * Refreshes a DateWheelDialog's stored selection when a wheel stops scrolling; one instance is
 * registered on the year, month and day wheels.
 */
package com.zentaria.iportal.view;

import com.zentaria.lib.widget.whellview.OnWheelScrollListener;
import com.zentaria.lib.widget.whellview.WheelView;

class DateScrollListener implements OnWheelScrollListener {

		final DateWheelDialog dialog;

		DateScrollListener(DateWheelDialog datewheeldialog) {
			dialog = datewheeldialog;
		}

		@Override
		public void onScrollingStarted(final WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(final WheelView wheel) {
			 // Values are copied only at rest, so the stored fields lag while a wheel moves.
			 dialog.readSelection();
		}
}
