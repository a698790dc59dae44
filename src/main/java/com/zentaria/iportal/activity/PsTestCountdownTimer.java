/*
 * Runs the test's time limit. Each tick writes the remaining time as mm:ss to
 * tv_ps_test_limit_seconds. At zero it opens the psychology result screen with the current score
 * and topic id, then finishes the test activity.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.CountDownTimer;

/**
 * 限时倒计时显示逻辑
 */
class PsTestCountdownTimer extends CountDownTimer {

	final AtyHappyTimePsychologyTest activity;

	public PsTestCountdownTimer( AtyHappyTimePsychologyTest activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		Intent intent = new Intent(activity, AtyHappyTimePsychologyTestResult.class);// 到心理测试结果
		// The score is read when the timer ends and travels as text under "TOTALSCROE", so answers
		// given up to that moment count.
		String score = activity.allScore + "";
		score.trim();
		intent.putExtra("TOTALSCROE", score);
		intent.putExtra("TOPICID", activity.topicId);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Example: 125400 ms left gives 125 s, so minutes 2 and seconds 5, shown as 02:05.
		int minutes = (int) ((millisUntilFinished / 1000) / 60);
		int seconds = (int) ((millisUntilFinished / 1000) % 60);
		String mi = "";
		String se = "";
		// Each part is zero-padded to two digits; minutes of 10 or more print as they are.
		if (minutes < 10 && minutes > 0) {
			mi = "0" + Integer.toString(minutes);
		} else if (minutes == 0) {
			mi = "00";
		} else if (minutes >= 10) {
			mi = Integer.toString(minutes);
		}

		if (seconds == 0) {
			se = "00";
		} else if (seconds > 0 && seconds < 10) {
			se = "0" + Integer.toString(seconds);
		} else if (seconds >= 10) {
			se = Integer.toString(seconds);
		}
		String result = mi + ":" + se;
		activity.tv_ps_test_limit_seconds.setText(result);
	}
}
