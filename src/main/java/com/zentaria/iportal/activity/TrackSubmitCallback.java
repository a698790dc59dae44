/*
 * Forwards the reason entered in a dialog straight to the track screen's submit method.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.ReasonListener;

class TrackSubmitCallback implements ReasonListener {
    final AtyVacateTrack activity;

    TrackSubmitCallback(final AtyVacateTrack activity) {
        this.activity = activity;
    }

	@Override
	public void onReason(String Reason) {
		activity.submit(Reason);
	}
}
