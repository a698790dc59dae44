/*
 * Times out a LeaveRecordsLoadTask: when the span elapses it cancels the task without interrupting
 * it, and each tick logs the seconds left, rounded down.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LeaveRecordsCountdown extends CountDownTimer {
	final LeaveRecordsLoadTask task;

	public LeaveRecordsCountdown(LeaveRecordsLoadTask task,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
	}

}
