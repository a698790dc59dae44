/*
 * Reports whether any network listed by ConnectivityManager is connected, and logs whether a
 * connected one is Wi-Fi or mobile.
 */
package com.zentaria.iportal.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkTools {
	public static boolean isNetworkAvailable(Context context) {
		boolean isAvailable = false;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();

			if (info != null) {
				for (int i = 0; i < info.length; ++i) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						if (info[i].getType() == (ConnectivityManager.TYPE_WIFI)) {
							Log.d("NetWorkTools", "WiFi網絡連接正常");
						}

						if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
							Log.d("NetWorkTools", "3G網絡連接正常");
						}

						// Returns on the first connected network of any type. The two checks above
						// only log it.
						return true;
					}
				}
			}
		}

		// Still false when the manager or the list is null, or when no network is connected.
		return isAvailable;
	}
}
