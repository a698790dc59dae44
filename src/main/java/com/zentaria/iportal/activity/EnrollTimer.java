/*
 * Five-second watchdog for EnrollTask. onTick logs whole seconds left, so 4200 ms logs 4. onFinish
 * cancels the task without interrupting it, which sends its eventual result to onCancelled.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class EnrollTimer extends CountDownTimer {

    final EnrollTask owner;

    public EnrollTimer(EnrollTask owner,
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
