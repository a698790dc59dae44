/*
 * Callback contract through which IportalBroadcastReceiver forwards news requests and connectivity
 * changes.
 */
package com.zentaria.iportal.receiver;

import android.content.Intent;

/**
 * 接收广播事件的监听接口
 * 
 */
public interface ReceiverEventListener {

	void onNewsRequest(Intent intent);

	void onConnectivityChanged(Intent intent, boolean state);
}
