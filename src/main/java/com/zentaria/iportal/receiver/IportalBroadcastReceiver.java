/*
 * Routes system and app broadcasts. A connectivity change stores the new network state and
 * notifies every listener in the static list, and it sends a RESET command to OnlineService when a
 * network is available. The news request action is forwarded to the listeners. Boot completion
 * sends a TICK command. Shutdown is only logged.
 */
package com.zentaria.iportal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.CodecUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.service.OnlineService;
import com.zentaria.iportal.update.NetworkTools;

import java.util.ArrayList;

public class IportalBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Public and static, so listeners added from anywhere are seen by every instance of this
	 * receiver; it starts empty.
	 */
	public static ArrayList<ReceiverEventListener> listeners = new ArrayList<ReceiverEventListener>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (TextUtils.equals(intent.getAction(),
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			// The state handed to listeners and stored comes from NetworkTools, while the RESET
			// decision below makes its own separate CodecUtil check.
			boolean state = NetworkTools.isNetworkAvailable(context);
			SettingsStore.setNetworkState(context, state);
			if (listeners.size() > 0) {
				for (ReceiverEventListener listener : listeners)
					listener.onConnectivityChanged(intent, state);
			}
			if (CodecUtil.isNetworkAvailable(context)) {
				Intent in = new Intent(context, OnlineService.class);
				in.putExtra("CMD", "RESET");
				context.startService(in);
			}
		} else if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
			AppLog.debug("System shutdown, stopping service.");
		} else if (intent.getAction().equals("com.zentaria.iportal.requestNewsAction")) {
			if (listeners.size() > 0) {
				for (ReceiverEventListener listener : listeners)
					listener.onNewsRequest(intent);
			}
		} else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			// Unlike the connectivity branch, boot sends TICK without first checking for a
			// network.
			Intent in = new Intent(context, OnlineService.class);
			in.putExtra("CMD", "TICK");
			context.startService(in);
		}
	}

}
