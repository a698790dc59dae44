/*
 * On each message, advances the flow one screen, wrapping from the last child to the first (with 3
 * children, screen 2 goes to (2+1)%3 = 0). It then reposts itself after the flow's timeSpan.
 */
package com.zentaria.android.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	
	final ViewFlow flow;
	
	AutoScrollHandler(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (flow.getChildCount() > 0) {
			flow.snapToScreen((flow.mCurrentScreen + 1) % flow.getChildCount());
		}
		sendMessageDelayed(flow.handler.obtainMessage(0), flow.timeSpan);
	}
}
