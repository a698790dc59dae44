/*
 * Watchdog for an EqTestLoadTask: when it expires it hides the loading bar and cancels the task
 * without interrupting it. AsyncTask then delivers the eventual result to onCancelled instead of
 * onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.api.AppLog;

/**
 * EQ测试超时类
 *
 */
class EqTimeoutTimer extends CountDownTimer {
    final EqTestLoadTask task;

    public EqTimeoutTimer(EqTestLoadTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        this.task.activity.refresh_eq_test_progressbar.setVisibility(View.GONE);
        task.cancel(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
    }
}
