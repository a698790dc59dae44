/*
 * Counts down from the given total at the given interval, logging the whole seconds left on each
 * tick; LoadShelfTask creates one with 10000 ms and 1000 ms.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class ShelfLoadTimeout extends CountDownTimer
{
    final AtyMyBookShelf shelf;
    
    public ShelfLoadTimeout(AtyMyBookShelf atymybookshelf, long l, long l1)
    {
        super(l, l1);
        shelf = atymybookshelf;
    }

    public void onFinish()
    {
    }

    public void onTick(long l)
    {
        AppLog.debug(getClass(), (new StringBuilder()).append("left time : ").append(l / 1000L).toString());
    }
}
