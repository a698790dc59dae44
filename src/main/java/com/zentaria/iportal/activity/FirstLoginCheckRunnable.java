/*
 * Asks a new ApiService whether the request content marks a first login, and passes the reply to
 * the login handler as IS_USER_FIRST_LOGIN_SUCCESS, or sends SERVER_ERROR when there is no reply.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

class FirstLoginCheckRunnable implements Runnable {
	final AtyLogin activity;
	private final String requestContent;

	FirstLoginCheckRunnable(AtyLogin atyLogin, String requestContent) {
		this.activity = atyLogin;
		this.requestContent = requestContent;
	}

	@Override
	public void run() {
		CommonResult result = new ApiService().checkIsFirstLogin(requestContent);
		if (result != null) {
			// The reply travels in msg.obj; LoginHandler casts it back to CommonResult and
			// switches on its IsOk value.
			Message msg = activity.handler.obtainMessage(AtyLogin.IS_USER_FIRST_LOGIN_SUCCESS, result);
			activity.handler.sendMessage(msg);
		} else {
			activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
		}
	}
}
