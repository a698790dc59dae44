/*
 * Runs when the post-answer delay ends and moves the quiz forward, either to the next question or
 * to the final result. Its ticks only log the seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class AnswerDelayTimer extends CountDownTimer {

	final AnswerOptionAdapter adapter;

	public AnswerDelayTimer(AnswerOptionAdapter adapter,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.adapter = adapter;
	}

	@Override
	public void onFinish() {

		adapter.activity.flag++;
		// Example: with total 5, answering the fifth question raises flag to 5, which fails this
		// test and ends the round.
		if (adapter.activity.flag < adapter.activity.total) {
			adapter.answerState--;
			adapter.activity.startQuestion(adapter.activity.flag);
		} else {
			adapter.activity.getRingResult();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(this.getClass(),
				"left time : " + (millisUntilFinished / 1000));
	}

}
