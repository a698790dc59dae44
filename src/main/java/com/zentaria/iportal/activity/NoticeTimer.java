/*
 * Times out a NoticeLoadTask: each tick logs the whole seconds left, and on finish it calls
 * cancel(false), so the request completes but reports through onCancelled.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class NoticeTimer extends CountDownTimer{
	final NoticeLoadTask task;
	public NoticeTimer(NoticeLoadTask task,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task=task;
	}
	@Override
	public void onFinish() {
		task.cancel(false);
	}
	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000);
	}
}
