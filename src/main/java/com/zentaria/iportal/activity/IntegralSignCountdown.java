/*
 * Times out an IntegralSignLoadTask: when the given span elapses it cancels the task without
 * interrupting its thread, and each tick logs the whole seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class IntegralSignCountdown extends CountDownTimer {
	final IntegralSignLoadTask task;

	public IntegralSignCountdown(IntegralSignLoadTask task,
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
