/*
 * Countdown for the IQ test. Each tick shows the remaining time as mm:ss and makes the page area
 * visible. At zero it opens the result screen with the score, topic, test id, type id and type
 * name, then leaves the test through onBackPressed.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

/**
 * IQ测试倒计类
 *
 */
class IqTestCountDownTimer extends CountDownTimer {
    final AtyHappyTimeIQTest test;

    public IqTestCountDownTimer(AtyHappyTimeIQTest test, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.test = test;
    }

    @Override
    public void onFinish() {
        // 测试时间到,直接显示结果界面
        Intent intent = new Intent(this.test, AtyHappyTimeIQTestResult.class);
        String total = "" + this.test.allScore;
        total.trim();
        intent.putExtra("TOTALSCROE", total);
        intent.putExtra("TOPICID", this.test.topicId);
        // 添加几个传递参数
        intent.putExtra("TESTID", this.test.testId);
        intent.putExtra("TYPEID", this.test.typeId);
        intent.putExtra("TYPENAME", this.test.typeName);
        this.test.startActivity(intent);
        // Leaves through the activity's back handling rather than calling finish directly, once
        // the result screen has been started.
        this.test.onBackPressed();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 600000 ms left is 600 s, which gives 10 minutes and 0 seconds and the text
        // "10:00"; 9000 ms gives "00:09".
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
        this.test.tv_iq_test_limit_seconds.setText(timeStr);

        // Set on every tick, so the page area is visible from the first tick on.
        this.test.ll_happy_time_iq_page.setVisibility(View.VISIBLE);

    }
}
