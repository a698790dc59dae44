/*
 * Turns PasswordUpdateRunnable's messages into UI work on the handler's thread. Both codes first
 * dismiss the activity's progress dialog, then either show an error toast or act on the server
 * result.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;

/**
 * 
 *  功能描述: 处理设置密码的结果
 * 
 */
@SuppressWarnings("all")
class SetPasswordHandler extends Handler {

	final AtySetPassword activity;

	SetPasswordHandler(AtySetPassword resetPwdAty) {
		super();
		this.activity = resetPwdAty;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtySetPassword.SERVER_ERROR:
			activity.progressDialog.dismiss();
			DeviceUtil.showToast(activity.getApplicationContext(), "數據發生錯誤，請稍後再試");
			break;
		case AtySetPassword.SET_PASSWORD_SUCCESS:
			activity.progressDialog.dismiss();
			CommonResult commonResult = (CommonResult) msg.obj;
			// Only isOk "1" clears the first-login and security-authorized flags, opens AtyMain
			// with an empty "AtyMain" extra and finishes this screen; any other value shows the
			// server message.
			if ("1".equals(commonResult.getIsOk())) {//第一次登陆修改密码
				SettingsStore.setFirstLogin(activity, Boolean.valueOf(false));
				SettingsStore.setSecurityAuthorized(activity, Boolean.valueOf(false));
				Intent intent = new Intent();
				intent.setClass(activity.getApplicationContext(),AtyMain.class);
				intent.putExtra("AtyMain", "");
				activity.startActivity(intent);
				activity.finish();
			}else {
				DeviceUtil.showToast(activity.getApplicationContext(),commonResult.getMsg());
			}
			break;
		default:
			break;
		}
		
		
	}
}
