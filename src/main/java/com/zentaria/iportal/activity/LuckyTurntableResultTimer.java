/*
 * Times out LuckyTurntableResultTask. When the countdown ends, it calls cancel(false), so the
 * request keeps running but its answer arrives through onCancelled. Each tick logs whole seconds
 * left, such as 4 for 4999 ms.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * Timeout timer that cancels the draw result task
 */
class LuckyTurntableResultTimer extends CountDownTimer {

	final LuckyTurntableResultTask task;

	public LuckyTurntableResultTimer(LuckyTurntableResultTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
	}

}
