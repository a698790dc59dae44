/*
 * Request timeout for HappyTimePrizeTask. It logs whole seconds left on each tick and, when time
 * runs out, cancels the task without interrupting it.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class PrizeLoadTimer extends CountDownTimer {

	final HappyTimePrizeTask task;

	public PrizeLoadTimer(HappyTimePrizeTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 3400 ms left logs 3.
		AppLog.debug(getClass(), "left time : " + millisUntilFinished/1000);
	}
}
