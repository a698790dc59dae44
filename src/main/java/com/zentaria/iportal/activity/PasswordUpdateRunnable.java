/*
 * Submits a new password through the given ApiService on the calling thread and posts the outcome
 * to the activity's handler: SET_PASSWORD_SUCCESS carrying the result, or SERVER_ERROR when the
 * service returns null. SetPasswordHandler handles both codes, so the blocking call stays here and
 * the UI work runs on the handler's thread.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

/**
 * 功能描述: 修改新密码
 * 
 */
@SuppressWarnings("all")
class PasswordUpdateRunnable implements Runnable {
	

	final AtySetPassword activity;
	private final ApiService client;
	private final String password;

	PasswordUpdateRunnable(AtySetPassword resetPwdAty, ApiService apiService,
			String pwdStr) {
		super();
		this.activity = resetPwdAty;
		this.client = apiService;
		this.password = pwdStr;
	}

	@Override
	public void run() {
		// 同步请求，提交数据到服务器修改用户密码
		CommonResult callback = client.setPassword(password);
		if (callback != null) {
			activity.handler.sendMessage(activity.handler.obtainMessage(AtySetPassword.SET_PASSWORD_SUCCESS, callback));
		} else {
			activity.handler.sendEmptyMessage(AtySetPassword.SERVER_ERROR);
		}

	}
}
