/*
 * Dismiss listener for the vacate track screen; it keeps the activity but does nothing on dismiss.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.DismissListener;

class TrackResetCallback implements DismissListener {

	final AtyVacateTrack activity;
	
    TrackResetCallback(final AtyVacateTrack activity) {
        this.activity = activity;
    }
	
	@Override
	public void onDismiss() {
	}
}
