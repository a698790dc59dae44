package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * Five-second watchdog for ViolateRecordTask. Cancelling lets the fetch finish; its result then
 * goes to the task's onCancelled(result).
 */
class ViolateRecordTimer extends CountDownTimer {

    final ViolateRecordTask owner;

    public ViolateRecordTimer(ViolateRecordTask owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {

        owner.cancel(false);
    }

}
