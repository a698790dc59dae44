/*
 * Counts down from the given total and interval, logging the whole seconds left on each tick.
 * cancel(false) lets the fetch finish, so its result reaches handleCancelled instead of
 * handleResult.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LoadMagazineTimeout extends CountDownTimer
{

    final LoadMagazineTask task;

    public LoadMagazineTimeout(LoadMagazineTask loadmagazinetask, long l, long l1)
    {
        super(l, l1);
        task = loadmagazinetask;
    }

    // cancels the task when the time runs out
    public void onFinish()
    {
        task.cancel(false);
    }

    public void onTick(long l)
    {
        AppLog.debug(getClass(), (new StringBuilder()).append("left time : ").append(l / 1000L).toString());
    }
}
