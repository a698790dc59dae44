/*
 * Five-second watchdog for VacateCancelTask. onTick just logs the whole seconds remaining, so 2600
 * ms logs 2. onFinish cancels the task, so its late result is routed to showCancelError.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class VacateCancelTimer extends CountDownTimer {

    final VacateCancelTask owner;

    public VacateCancelTimer(VacateCancelTask owner,
                             long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // time out: cancel the task
        owner.cancel(false);
    }

}
