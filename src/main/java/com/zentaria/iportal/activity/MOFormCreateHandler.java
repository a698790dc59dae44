/*
 * Refreshes the create screen's grid when a message with what 0 arrives, provided its adapter
 * exists; other message codes are ignored. Messages run on the looper of the thread that
 * constructed it.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;

class MOFormCreateHandler extends Handler {
	
	final AtyMOFormCreate activity;

	MOFormCreateHandler(AtyMOFormCreate activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.gridViewAdapter != null) {
                    activity.gridViewAdapter.notifyDataSetChanged();
                }
                break;
        }
    };
}
