/*
 * Forwards messages whose what equals AtyBase.ONMESSAGE_RECEIVERHANDLER_FLAG to
 * AtyBaseLock.onMsgReceiverEventHandler, passing msg.obj as an Intent; other what values are
 * ignored.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LockHandler extends Handler
{
	final AtyBaseLock lock;

	LockHandler(AtyBaseLock act)
	{
		lock = act;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case AtyBase.ONMESSAGE_RECEIVERHANDLER_FLAG:
				// For this flag, obj must hold an Intent.
				lock.onMsgReceiverEventHandler((Intent) msg.obj);
				break;
		}
	}
	
}
