/*
 * Loads the base info for the account typed on the login screen. It replaces the stored copy
 * through UserInfoDao, keeps the info on the application object, and reports GET_BASEINFO_SUCCESS
 * or SERVER_ERROR to the login handler.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

/** 用戶信息獲取 */
class UserBaseInfoRunnable implements Runnable {
	final AtyLogin activity;
	private final ApiService api;

	UserBaseInfoRunnable(AtyLogin atyLogin, ApiService apiService) {
		this.activity = atyLogin;
		this.api = apiService;
	}

	@Override
	public void run() {
		// login_account_text is set, trimmed and upper-cased, in LoginHandler's
		// CHECK_DYNAMIC_SUCCESS branch before getUserBaseInfo is called there.
		UserBaseInfoResult userBaseInfoResult = api.getEmpBaseInfo(activity.login_account_text);
		if (userBaseInfoResult != null) {
			UserInfoDao userInfoDao = new UserInfoDao();
			userInfoDao.replaceUserInfo(userBaseInfoResult);
			activity.app.setUserInfo(userBaseInfoResult);
			activity.handler.sendMessage(activity.handler.obtainMessage(AtyLogin.GET_BASEINFO_SUCCESS));
		} else {
			activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
		}
	}
}
