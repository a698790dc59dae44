/*
 * Timeout for WisdomDetailUserInfoTask: each tick logs whole seconds left (4300 ms logs 4), and on
 * finish cancel(false) lets the running request end but sends its result to onCancelled instead of
 * onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class WisdomDetailTimer extends CountDownTimer {

	private final WisdomDetailUserInfoTask task;

	public WisdomDetailTimer(WisdomDetailUserInfoTask task,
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
		AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
	}

}
