/*
 * Counts down a like request's time limit, logging the whole seconds left each tick, then cancels
 * the LikeTask without interrupting it.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LikeTimer extends CountDownTimer {

	final LikeTask task;

	public LikeTimer(LikeTask task, long total, long step) {
		super(total, step);
		this.task = task;
	}

	@Override
	public void onFinish() {
		this.task.cancel(false);
	}

	@Override
	public void onTick(long left) {
		// 倒计时过程
		AppLog.debug(getClass(), "left time : " + (left / 1000));
	}
}
