/*
 * Cancels a LoginTask when its countdown runs out and logs the whole seconds left on each tick.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class CountdownTimer extends CountDownTimer {
	final LoginTask task;

	public CountdownTimer(LoginTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		// cancel(false) does not interrupt the running request; the task is only marked cancelled,
		// so onCancelled runs in place of onPostExecute.
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
	}
}
