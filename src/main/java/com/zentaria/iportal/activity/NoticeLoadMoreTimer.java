/*
 * Gives a NoticeLoadMoreTask a time limit: each tick logs the whole seconds left, and when the
 * count ends it calls cancel(false), which lets the request finish but sends its result to
 * onCancelled.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class NoticeLoadMoreTimer extends CountDownTimer{
    final NoticeLoadMoreTask task;
    public NoticeLoadMoreTimer(NoticeLoadMoreTask task,long millisInFuture, long countDownInterval) {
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
