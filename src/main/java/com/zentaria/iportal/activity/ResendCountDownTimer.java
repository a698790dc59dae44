/*
 * Disables the get-code button for the duration of the countdown and shows the whole seconds left
 * on it. When time runs out it enables the button again and restores the label it was given.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
	private final String originalText;
	final AtyLogin activity;

	ResendCountDownTimer(AtyLogin atyLogin, long millisInFuture, long countDownInterval, String originalText) {
		super(millisInFuture, countDownInterval);
		this.activity = atyLogin;
		this.originalText = originalText;
	}

	@Override
	public void onFinish() {
		activity.get_dynamic_paw.setEnabled(true);
		activity.get_dynamic_paw.setText(originalText);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Disabling on every tick keeps the button off for the whole countdown.
		activity.get_dynamic_paw.setEnabled(false);
		// Seconds are truncated, so 59500 ms left shows 59.
		activity.get_dynamic_paw.setText(millisUntilFinished / 1000 + "s後重試");
	}
}
