/*
 * Countdown that calls cancel(false) on the AllFormTrackLoadTask it holds once the time runs out.
 * Each tick logs the whole seconds remaining, dropping the fraction.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class TaskTimeoutTimer extends CountDownTimer
{

	final AllFormTrackLoadTask task;

	public TaskTimeoutTimer(AllFormTrackLoadTask task, long millisInFuture,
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
