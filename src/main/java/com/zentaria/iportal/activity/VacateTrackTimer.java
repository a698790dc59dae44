/*
 * Five-second watchdog for VacateTrackTask. onTick logs seconds left rounded down, so 1900 ms logs
 * 1. onFinish cancels the task, so its late result goes to showTrackCancel.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class VacateTrackTimer extends CountDownTimer {

    final VacateTrackTask owner;

    public VacateTrackTimer(VacateTrackTask owner,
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
