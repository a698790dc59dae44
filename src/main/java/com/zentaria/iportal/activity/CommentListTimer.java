/*
 * Countdown that calls cancel(false) on its CommentListTask when the time ends. Each tick logs the
 * whole seconds left, so 2500 ms left logs 2.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class CommentListTimer extends CountDownTimer
{

	final CommentListTask task;

	public CommentListTimer(CommentListTask task, long millisInFuture,
			long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	public void onFinish()
	{
		task.cancel(false);
	}

	public void onTick(long millisUntilFinished)
	{
		AppLog.debug(getClass(), (new StringBuilder("left time : "))
				.append(millisUntilFinished / 1000L).toString());
	}
		
}
