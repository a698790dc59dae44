/*
 * Refreshes the mobile-office grid when message 0 arrives, skipping the refresh if the adapter has
 * not been created; other codes are ignored.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;

class OfficingHandler extends Handler {
	final AtyMobileOfficing activity;

	OfficingHandler(AtyMobileOfficing atyMobileOfficing) {
		activity = atyMobileOfficing;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.gridViewAdapter != null) {
				activity.gridViewAdapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}
}
