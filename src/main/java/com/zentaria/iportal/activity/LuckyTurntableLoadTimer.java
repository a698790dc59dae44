/*
 * Times out LuckyTurntableLoadTask. At the end of the countdown, it calls cancel(false), which
 * lets the request run on but routes its finish through onCancelled. Each tick logs whole seconds
 * left, such as 4 for 4999 ms.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * Timeout timer that cancels the turntable load task
 */
class LuckyTurntableLoadTimer extends CountDownTimer {

	final LuckyTurntableLoadTask task;

	public LuckyTurntableLoadTimer(LuckyTurntableLoadTask task, long millisInFuture, long countDownInterval) {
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
