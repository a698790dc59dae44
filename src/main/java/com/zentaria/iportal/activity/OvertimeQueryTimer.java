/*
 * Times out an OvertimeQueryTask after the given duration by calling cancel(false), which lets the
 * query finish and delivers its result to onCancelled; each tick logs whole seconds left, so 3400
 * ms logs 3.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

 class OvertimeQueryTimer extends CountDownTimer{

    final OvertimeQueryTask task;
    public OvertimeQueryTimer(OvertimeQueryTask task,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task=task;
    }

    @Override
    public void onFinish() {
    task.cancel(false);
    }
    @Override
    public void onTick(long millisUntilFinished) {
    AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000);
    }
}
