/*
 * Runs openBook on the intent captured at construction with true as the last flag, where
 * BookReloadThread passes false.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.util.Log;

class OpenBookRunnable implements Runnable {

    final CoreReadActivity activity;

    private final Intent intent;

    OpenBookRunnable(CoreReadActivity coreReadActivity, Intent intent) {
        this.activity = coreReadActivity;
        this.intent = intent;
    }

    @Override
    public void run() {
        Log.i("TAG", "openBook()");
        activity.openBook(intent, null, true);
    }
}
