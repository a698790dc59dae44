/*
 * Reads the plugin actions returned in a broadcast's result extras and registers each one with the
 * reader under an index-based id.
 */
package com.zentaria.iportal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.geometerplus.android.fbreader.RunPluginAction;
import org.geometerplus.android.fbreader.api.PluginApi;

class PluginActionsReceiver extends BroadcastReceiver {

    final CoreReadActivity activity;

    PluginActionsReceiver(CoreReadActivity coreReadActivity) {
        super();
        activity = coreReadActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getResultExtras(true) gives an empty bundle when none was set, so a missing list shows
        // up as null here.
        final ArrayList<PluginApi.ActionInfo> actions = getResultExtras(true).getParcelableArrayList("actions");
        if (actions != null) {
            // Removing the old ids and registering the new ones happen under the list's lock as
            // one step.
            synchronized (activity.pluginActions) {
                // plugin actions are registered as "___" followed by their index
                for (int i = 0; i < activity.pluginActions.size(); i++) {
                    activity.fbReaderApp.removeAction("___" + i);
                }
                // New actions are appended and old ones stay. With 2 registered and 3 received,
                // ___0 and ___1 are removed, then ___0 to ___4 are registered.
                activity.pluginActions.addAll(actions);
                int count = 0;
                for (PluginApi.ActionInfo info : activity.pluginActions) {
                    activity.fbReaderApp.addAction("___" + count, new RunPluginAction(activity, activity.fbReaderApp, info.getId()));
                    count++;
                }
            }
        }
    }
}
