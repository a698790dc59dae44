package com.zentaria.iportal.api;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread news count as a badge on the launcher icon. Launchers that know the
 * BADGE_COUNT_UPDATE broadcast draw it; the others ignore it.
 */
public class UnreadStore {

	public static void setUnreadCount(Context context, int count) {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// No launcher activity, no icon to badge
		if (launcher == null || launcher.getComponent() == null) {
			return;
		}
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
		context.sendBroadcast(intent);
	}

}
