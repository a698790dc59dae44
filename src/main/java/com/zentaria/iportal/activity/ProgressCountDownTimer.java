/*
 * Acts as the timeout for PasswordModifyTask. Each tick logs the whole seconds left, so 8600 ms
 * logs 8. On finish it calls cancel(false), which lets the running request complete and routes its
 * result to onCancelled instead of onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class ProgressCountDownTimer extends CountDownTimer {
	final PasswordModifyTask owner;
	public ProgressCountDownTimer(PasswordModifyTask owner, long millisInFuture, long countDownInterval) {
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
