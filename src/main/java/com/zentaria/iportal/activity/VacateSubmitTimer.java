/*
 * Timeout watchdog for VacateSubmitTask. Unlike the other timers, it sets no hint when it ends.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class VacateSubmitTimer extends CountDownTimer {
    final VacateSubmitTask task;

    public VacateSubmitTimer(final VacateSubmitTask task, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.task = task;
    }

    @Override
    public void onFinish() {
        // This only flags the task cancelled. The request continues, and its reply is shown by
        // showCancelledResult.
        task.cancel(false);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }
}
