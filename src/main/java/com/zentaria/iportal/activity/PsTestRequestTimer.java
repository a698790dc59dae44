/*
 * Request timeout for PsTestQuestionTask. It logs seconds left on each tick and, on expiry, hides
 * the progress bar and cancels the task without interrupting it.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.api.AppLog;

class PsTestRequestTimer extends CountDownTimer {

	final PsTestQuestionTask task;

	public PsTestRequestTimer(PsTestQuestionTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		task.activity.refresh_ps_test_progressbar.setVisibility(View.GONE);
		task.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + millisUntilFinished/1000);
	}
}
