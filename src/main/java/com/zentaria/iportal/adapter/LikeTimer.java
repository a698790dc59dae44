/*
 * Counts down one LikeTask's time limit, logging the seconds left on each tick and, at the end,
 * cancelling the task without interrupting its thread.
 */
package com.zentaria.iportal.adapter;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LikeTimer extends CountDownTimer {

	final LikeTask task;

	public LikeTimer(LikeTask task, long millisInFuture,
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
		AppLog.debug(this.getClass(), "left time : " + millisUntilFinished
				/ 1000);
	}

}
