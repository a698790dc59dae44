/*
 * Countdown that logs the seconds left on each tick and, when time runs out, calls cancel(false)
 * on its QueryTask, which does not interrupt a query that is still running.
 */
package com.zentaria.iportal.view;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class TimeoutTimer extends CountDownTimer {

	final QueryTask owner;

	public TimeoutTimer(QueryTask owner, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
	}

}
