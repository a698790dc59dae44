/*
 * Five-second watchdog for ActivityItemTask, started in its onPreExecute and cancelled once a
 * result is shown; onTick only logs whole seconds left, so 3400 ms logs 3.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class ActivityItemTimer extends CountDownTimer {

    final ActivityItemTask owner;

    public ActivityItemTimer(ActivityItemTask owner,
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
