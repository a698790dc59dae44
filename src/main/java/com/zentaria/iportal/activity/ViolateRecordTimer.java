package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

/**
 * Five-second watchdog for ViolateRecordTask. Because the task has no onCancelled(result) handler,
 * cancelling it discards a late result.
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
