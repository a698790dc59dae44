/*
 * Counts down for the given time, logging the whole seconds left on each tick, and when the time
 * runs out calls cancel(false) on the wrapped load task.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class CancelOnFinishTimer extends CountDownTimer {
	final FormTrackLoadTask task;
	public CancelOnFinishTimer(FormTrackLoadTask loadTask, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = loadTask;
	}

	@Override
	public void onFinish() {
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates the seconds, so 2999 ms left logs as 2.
		AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000);
	}
}
