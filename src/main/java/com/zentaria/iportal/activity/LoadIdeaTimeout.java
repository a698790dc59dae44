/*
 * Counts down from the given total, logging the whole seconds left on each tick. When it finishes,
 * it cancels its LoadIdeaTask without interrupting the running fetch.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LoadIdeaTimeout extends CountDownTimer
{

    final LoadIdeaTask task;
    public LoadIdeaTimeout(LoadIdeaTask loadideatask, long l, long l1)
    {
        super(l, l1);
        task = loadideatask;
    }

    public void onFinish()
    {
        task.cancel(false);
    }

    public void onTick(long l)
    {
        // Integer division, so 4999 ms logs 4.
        AppLog.debug(getClass(), (new StringBuilder("left time : ")).append(l / 1000L).toString());
    }

}
