/*
 * On each alarm broadcast, sends a TICK command to OnlineService, but only while CodecUtil reports
 * a network, so ticks are skipped while offline.
 */
package com.zentaria.iportal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentaria.iportal.api.CodecUtil;
import com.zentaria.iportal.service.OnlineService;

public class TickAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (CodecUtil.isNetworkAvailable(context)) {
			Intent in = new Intent(context, OnlineService.class);
			in.putExtra("CMD", "TICK");
			context.startService(in);
		}
	}

}
