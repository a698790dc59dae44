/*
 * Counts down for one BookTypeDetailLoadTask and cancels that task when the time runs out.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * 说明：加载超时计时器，到时取消加载任务
 */
class LoadTimeoutTimer3 extends CountDownTimer {
	final BookTypeDetailLoadTask task;
	
	public LoadTimeoutTimer3(BookTypeDetailLoadTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		// cancel(false) does not interrupt the running request; its result then goes to
		// onCancelled(Object).
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Logs whole seconds left; for example, 4999 ms logs 4.
		AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
	}
}
