package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.api.AuthApi;
import com.zentaria.iportal.bean.CommonResult;

class LoginCheckRunnable implements Runnable {
	final AtyLogin activity;
	private final String account;
	private final String password;

	LoginCheckRunnable(AtyLogin atyLogin, String account, String password) {
		this.activity = atyLogin;
		this.account = account;
		this.password = password;
	}

	@Override
	public void run() {
		// IsOk "0" and "2" go to handler case 6, and "1" requests a one-time password that is
		// reported through case 7. Any other or missing value, and a null reply from either call,
		// sends case 1.
		CommonResult result = new AuthApi().checkMobileType(account);
		if (result != null) {
			if ("0".equals(result.getIsOk())) {
				Message msg = activity.handler.obtainMessage(AtyLogin.MOBILE_TYPE_RESULT, result);
				activity.handler.sendMessage(msg);
			} else if ("1".equals(result.getIsOk())) {
				CommonResult result2 = new AuthApi().getOneTimePsw(password);
				if (result2 != null) {
					Message msg = activity.handler.obtainMessage(AtyLogin.GET_DYNAMIC_SUCCESS, result2);
					activity.handler.sendMessage(msg);
				} else {
					activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
				}
			} else if ("2".equals(result.getIsOk())) {
				Message msg = activity.handler.obtainMessage(AtyLogin.MOBILE_TYPE_RESULT, result);
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
			}
		} else {
			activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
		}
	}
}
