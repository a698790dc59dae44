/*
 * Shows the result of the device lock fetch on the activity's screen. Every handled message first
 * dismisses the progress dialog. Success then fills the device list, an error reply opens an OK
 * dialog, and a server failure shows the network toast.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.OkDialog;

/** 已鎖定的設備信息 */
class LockDeviceHandler extends Handler {
	final AtyLockDeviceSetting activity;

	LockDeviceHandler(AtyLockDeviceSetting activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyLockDeviceSetting.GETDEVICEINFO_SUCCESS:
			activity.progressDialog.dismiss();
			// The keys IMAGES, DEVICE_NO and LAST_LOGIN_TIME in each map of mData fill the row's
			// image, description and time views, paired in that order.
			SimpleAdapter adapter = new SimpleAdapter(activity, activity.mData, R.layout.device_lock_item, new String[] {
					"IMAGES", "DEVICE_NO", "LAST_LOGIN_TIME" }, new int[] { R.id.device_lock_item_phone_image, R.id.device_lock_item_phone_desc,
					R.id.device_lock_item_datetime_tv });
			activity.device_lock_deviceinfo_lv.setAdapter(adapter);
			break;
		case AtyLockDeviceSetting.GETDEVICEINFO_ERROR:
			activity.progressDialog.dismiss();
			new OkDialog(activity).show();
			break;
		case AtyLockDeviceSetting.SERVER_ERROR:
			activity.progressDialog.dismiss();
			DeviceUtil.showToast(activity, activity.getResources().getString(R.string.toast_network_anomaly));
			break;
		}

	}
}
