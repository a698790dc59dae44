/*
 * Passes the level from each battery broadcast to the application's main window, then re-decides
 * the activity's wake lock from it.
 */
package com.zentaria.iportal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryLevelReceiver extends BroadcastReceiver {

    final CoreReadActivity activity;

    BatteryLevelReceiver(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to 100 when the intent carries no level extra.
        int level = intent.getIntExtra("level", 100);
        ((org.geometerplus.zlibrary.ui.android.c.a_2) activity.getApplication())
                .myMainWindow.a(level);
        // True only while the activity has window focus and the level is above the library's b
        // value.
        activity.updateWakeLock(activity.hasWindowFocus() && CoreReadActivity.getLibrary().b.getValue() < level);
    }
}
