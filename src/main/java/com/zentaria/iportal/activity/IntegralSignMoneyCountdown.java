/*
 * Times out an IntegralSignMoneyLoadTask: after the given span it cancels the task without
 * interrupting its thread, and every tick logs the whole seconds remaining.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class IntegralSignMoneyCountdown extends CountDownTimer {
	final IntegralSignMoneyLoadTask task;

	public IntegralSignMoneyCountdown(IntegralSignMoneyLoadTask task,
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
