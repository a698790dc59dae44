/*
 * Acts as the timeout for SaveInfoTask by logging the whole seconds left on each tick. When the
 * countdown ends it calls cancel(false), so the task's eventual result goes to onCancelled instead
 * of onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class SaveTimer extends CountDownTimer {
	final SaveInfoTask owner;
	
	public SaveTimer(SaveInfoTask owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}
	
	@Override
	public void onFinish() {
		owner.cancel(false);
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
	}
}
