/*
 * Counts down for a CancelRequestTask and cancels it without interrupting its thread when the time
 * runs out. On each tick it logs the whole seconds left.
 */
package com.zentaria.iportal.adapter;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class TimeoutTimer extends CountDownTimer {
	final CancelRequestTask task;

	public TimeoutTimer(CancelRequestTask task, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division: with 4300 ms left, the log shows 4.
		AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
	}

}
