/*
 * Wraps android.util.Log so that a message is written only while the shared static flag
 * debugEnabled is true. The tag comes from the caller's class name, from an explicit tag, or from
 * the fixed tag "IportalAndroid".
 */
package com.zentaria.iportal.api;

import android.util.Log;

/**
 * <p>
 * 功能说明 :
 * 简单的Log工具类，可以全局的控制是否显示log
 * </p>
 * 
 */
public class AppLog {

	/**
	 * Starts false, so nothing is logged until other code sets it. Every call reads the flag anew,
	 * so changing it takes effect at once.
	 */
	public static boolean debugEnabled = false;

	public static void info(Class<?> clazz, String msg) {

		if (debugEnabled)
			Log.i(clazz.getName(), msg);
	}

	public static void debug(String msg) {

		if (debugEnabled)
			Log.d("IportalAndroid", msg);
	}

	public static void debug(String tag, String msg) {
		if (debugEnabled)
			Log.d(tag, msg);
	}

	public static void debug(Class<?> clazz, String msg) {

		if (debugEnabled)
			Log.d(clazz.getName(), msg);
	}

	public static void verbose(String msg) {
		if (debugEnabled)
			Log.v("IportalAndroid", msg);
	}

	public static void verbose(String tag, String msg) {
		if (debugEnabled)
			Log.v(tag, msg);
	}

	public static void warn(Class<?> clazz, String msg) {

		if (debugEnabled)
			Log.w(clazz.getName(), msg);
	}
}
