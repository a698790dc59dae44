/*
 * Acts as the timeout for HitEggLoadTask: after the given time it calls cancel(false), which marks
 * the task cancelled without interrupting its running background call. Its ticks only log the
 * seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class HitEggTimeoutTimer extends CountDownTimer {

	final HitEggLoadTask task;

	public HitEggTimeoutTimer(HitEggLoadTask task, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);// 超过10秒钟，还没有联网成功，则取消线程的执行。
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(this.getClass(), "left time : "
				+ (millisUntilFinished / 1000));
	}

}
