/*
 * Timeout for WisdomPkQuestionTask: after the given time it calls cancel(false), which lets the
 * running request finish but routes its result to the task's cancelled callbacks; each tick logs
 * whole seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class WisdomPkQuestionTimer extends CountDownTimer {

	private final WisdomPkQuestionTask task;

	public WisdomPkQuestionTimer(WisdomPkQuestionTask task,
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
