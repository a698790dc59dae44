package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class LoadOrdersTimeout extends CountDownTimer
{

    final LoadOrdersTask task;
    public LoadOrdersTimeout(LoadOrdersTask loadorderstask, long l, long l1)
    {
        super(l, l1);
        task = loadorderstask;
    }

    public void onFinish()
    {
        // Passing false lets the fetch finish; its result then goes to onCancelled rather than
        // onPostExecute.
        task.cancel(false);
    }

    public void onTick(long l)
    {
        AppLog.debug(getClass(), (new StringBuilder("left time : ")).append(l / 1000L).toString());
    }

}
