/*
 * Sends the request content to checkKouLing, stores the reply in the login activity's shared
 * commonResult, then posts CHECK_DYNAMIC_SUCCESS or SERVER_ERROR to the activity's handler.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

class CommonResultRunnable implements Runnable {
	final AtyLogin activity;
	private final ApiService api;
	private final String requestContent;

	CommonResultRunnable(AtyLogin atyLogin, ApiService apiService, String requestContent) {
		this.activity = atyLogin;
		this.api = apiService;
		this.requestContent = requestContent;
	}

	@Override
	public void run() {
		// LoginHandler reads commonResult when it handles CHECK_DYNAMIC_SUCCESS, so the field has
		// to be assigned before the message is sent.
		activity.commonResult = api.checkKouLing(requestContent);
		if (activity.commonResult != null) {
			// 用來跳入用戶信息獲取
			activity.handler.sendEmptyMessage(AtyLogin.CHECK_DYNAMIC_SUCCESS);
		} else {
			activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
		}
	}
}
