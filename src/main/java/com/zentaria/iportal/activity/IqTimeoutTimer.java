/*
 * Watchdog for an IqTestLoadTask: when it runs out it hides the loading bar and cancels the task
 * without interrupting it. The result still arrives, but through onCancelled instead of
 * onPostExecute. Ticks only log the seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.api.AppLog;

/**
 * IQ测试超时控制类
 *
 */
class IqTimeoutTimer extends CountDownTimer {
    final IqTestLoadTask task;

    public IqTimeoutTimer(IqTestLoadTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        this.task.activity.refresh_iq_test_progressbar.setVisibility(View.GONE);
        task.cancel(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
    }

}
