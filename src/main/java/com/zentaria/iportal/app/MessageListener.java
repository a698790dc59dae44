/*
 * Declares callbacks for a received message intent and for network connectivity changes.
 */
package com.zentaria.iportal.app;

import android.content.Intent;

public interface MessageListener {
	
	public abstract void onMessageReceived(Intent intent);
	public abstract void onNetworkChanged(Intent intent, boolean isConnected);

}
