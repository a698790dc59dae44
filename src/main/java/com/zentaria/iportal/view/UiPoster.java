/*
 * Wraps a Runnable in message 1000 and sends it to one shared UiRunnableHandler after a 16 ms
 * delay.
 */
package com.zentaria.iportal.view;

import android.os.Handler;
import android.os.Message;

public class UiPoster {
	private static final Handler handler = new UiRunnableHandler();

	public static void postToUi(Runnable runnable) {
		Message msg = new Message();
		msg.what = 1000;
		msg.obj = runnable;
		handler.sendMessageDelayed(msg, 16);
	}
}
