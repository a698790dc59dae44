/*
 * Fetches the base profile for the account number held by the password-reset screen. It stores the
 * profile in the local user table and in the app object, then reports success or a server error
 * through the screen's handler.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

class ForgetPwdUserFetchTask implements Runnable {
	private final ApiService client;
	final AtyForgetPwdNext activity;

	ForgetPwdUserFetchTask(AtyForgetPwdNext atyForgetPwdNext, ApiService apiService) {
		this.activity = atyForgetPwdNext;
		this.client = apiService;
	}

	@Override
	public void run() {
		UserBaseInfoResult result = this.client.getEmpBaseInfo(activity.accountNo);
		if (result != null) {
			UserInfoDao dao = new UserInfoDao();
			// Both stores are written before the success message is posted, so the handler can
			// already read the new profile.
			dao.replaceUserInfo(result);
			activity.app.setUserInfo(result);
			activity.handler.sendMessage(activity.handler.obtainMessage(AtyForgetPwdNext.GET_BASEINFO_SUCCESS));
		} else {
			activity.handler.sendEmptyMessage(AtyForgetPwdNext.SERVER_ERROR);
		}
	}
}
