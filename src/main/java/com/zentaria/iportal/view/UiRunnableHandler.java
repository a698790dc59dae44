package com.zentaria.iportal.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the UI thread the Runnable that UiPoster sends as a message with what 1000.
 */
class UiRunnableHandler extends Handler {

	UiRunnableHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000 && msg.obj != null) {
			((Runnable) msg.obj).run();
		}
	}
}
