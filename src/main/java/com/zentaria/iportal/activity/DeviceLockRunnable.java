/*
 * Fetches the device lock details for an account and copies the reply and its data list into the
 * settings activity's fields. It then posts one of three handler messages, depending on whether a
 * reply came back and on its IsOk value.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

/** 獲取設備鎖定信息 */
class DeviceLockRunnable implements Runnable {
	final AtyLockDeviceSetting activity;
	private final String account;

	DeviceLockRunnable(AtyLockDeviceSetting activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void run() {
		activity.deviceLockResult = activity.jsonAccount.getDeviceLock(account);
		if (activity.deviceLockResult != null) {
			// mData is set before either message is sent, so the success branch can bind it to the
			// list; it is set even when IsOk is not "1".
			activity.mData = activity.deviceLockResult.getDataList();
			// Only IsOk "1" counts as success; any other value, including null, sends
			// GETDEVICEINFO_ERROR with the reply attached.
			if ("1".equals(activity.deviceLockResult.getIsOk())) {
				Message msg = activity.handler.obtainMessage(AtyLockDeviceSetting.GETDEVICEINFO_SUCCESS, activity.deviceLockResult);
				activity.handler.sendMessage(msg);
			} else {
				Message msg = activity.handler.obtainMessage(AtyLockDeviceSetting.GETDEVICEINFO_ERROR, activity.deviceLockResult);
				activity.handler.sendMessage(msg);
			}
		} else {
			activity.handler.sendEmptyMessage(AtyLockDeviceSetting.SERVER_ERROR);
		}
	}
}
