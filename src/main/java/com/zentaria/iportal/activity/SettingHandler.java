/*
 * Receives LogoutRunnable's messages on the handler's thread, and every code first dismisses the
 * activity's progress dialog. A server error toasts a load failure. A SERVER_SUCESS result either
 * logs out or shows the server's message.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.LogoutHelper;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;

/**
 * 功能描述: 处理退出登录
 * 
 */
@SuppressWarnings("all")
class SettingHandler extends Handler {

	final AtySetting activity;

	SettingHandler(AtySetting setting) {
		super();
		this.activity = setting;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtySetting.SERVER_ERROR:
			activity.progressDialog.dismiss();// 隐藏进度条
			DeviceUtil.showToast(activity, activity.getString(R.string.failed_data_loadrecord_failure));
			break;
		case AtySetting.SERVER_SUCESS:
			activity.progressDialog.dismiss();
				CommonResult result = (CommonResult) msg.obj;
			// getIsOk must be non-null here. On "1", LogoutHelper runs before and after the login
			// screen opens and the sign time is cleared; then this screen and the app's current
			// activity are finished.
			if (result.getIsOk().equals("1")) {
			// 退出登录的方法
				new LogoutHelper(activity, activity.app).logout();
				activity.startActivity(new Intent(activity, AtyLogin.class));
				SettingsStore.setSignTime(activity,"");
				new LogoutHelper(activity, activity.app).logout();
				activity.finish();
				activity.app.getCurrentActivity().finish();
			} else {
				DeviceUtil.showToast(activity, result.getMsg());
			}
			break;
		default:
			activity.progressDialog.dismiss();
			break;
		}
	}
}
