/*
 * Acts as the timeout for VsUserInfoLoadTask. It uses cancel(false), so the running request is not
 * interrupted and its result goes to the task's onCancelled. Its ticks only log the seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * cancels the VS user info task when the time runs out
 * 
 */
class VsUserInfoTimeoutTimer extends CountDownTimer {

	final VsUserInfoLoadTask task;

	public VsUserInfoTimeoutTimer(VsUserInfoLoadTask task,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);// 超过5秒钟，还没有联网成功，则取消线程的执行。
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(this.getClass(), "left time : "
				+ (millisUntilFinished / 1000));
	}

}
