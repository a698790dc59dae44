/*
 * Countdown for the EQ test. Each tick writes the remaining time as mm:ss into the activity's
 * limit text. When time runs out it opens the result screen with the score and topic id, then
 * finishes the test activity.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * EQ测试倒计时类
 *
 */
class EqTestCountDownTimer extends CountDownTimer {
	final AtyHappyTimeEQTest test;

	public EqTestCountDownTimer(AtyHappyTimeEQTest test, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.test = test;
	}

	@Override
	public void onFinish() {
		//测试时间到,直接显示结果界面
        Intent i = new Intent(this.test, AtyHappyTimeEQTestResult.class);
        // The score goes out as a string, and the extras keys are used exactly as written here,
        // including TOTALSCROE.
        String total = "" + this.test.allScore;
        total.trim();
        i.putExtra("TOTALSCROE", total);
        i.putExtra("TOPICID", this.test.topicId);
		this.test.startActivity(i);
		this.test.finish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(),"left time : " + (millisUntilFinished / 1000));
		
		// Example: 125000 ms left is 125 s, so 2 minutes and 5 seconds; both parts are padded to
		// two digits and the text shows "02:05".
		int theminute = (int) ((millisUntilFinished / 1000) / 60);
		int thesecond = (int) ((millisUntilFinished / 1000) % 60);
		String minute = "";
		String second = "";
		if ((theminute < 10) && (theminute > 0)) {
			minute = "0" + Integer.toString(theminute);
		} else if (theminute == 0) {
			minute = "00";
		} else if (theminute >= 10) {
			minute = Integer.toString(theminute);
		}

		if (thesecond == 0) {
			second = "00";
		} else if ((thesecond > 0) && (thesecond < 10)) {
			second = "0" + Integer.toString(thesecond);
		} else if (thesecond >= 10) {
			second = Integer.toString(thesecond);
		}
		String timeStr = minute + ":" + second;

		this.test.tv_eq_test_limit_seconds.setText(timeStr);
	}
}
