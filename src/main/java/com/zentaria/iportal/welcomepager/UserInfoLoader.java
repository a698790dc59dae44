/*
 * Fetches the employee base info for an account. On success it stores the employee number through
 * SettingsStore, sets the info on the app and replaces the stored row through UserInfoDao, then
 * signals GET_BASEINFO_SUCCESS. A null result signals SERVER_ERROR.
 */
package com.zentaria.iportal.welcomepager;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

class UserInfoLoader implements Runnable {

	private final ApiService loader;
	private final String account;
	final AtyWelcomePager pager;

	UserInfoLoader(final AtyWelcomePager pager, final ApiService loader, final String account) {
		this.pager = pager;
		this.loader = loader;
		this.account = account;
	}

	@Override
	public void run() {
		UserBaseInfoResult result2;
		result2 = loader.getEmpBaseInfo(account);
		if (result2 != null) {
			SettingsStore.setUserId(pager.app, result2.getEmpNo());
			pager.app.setUserInfo(result2);
			new UserInfoDao().replaceUserInfo(result2);
			// The message is sent only after all three stores finish, so the handler runs after
			// the data has been saved.
			pager.handler.sendMessage(pager.handler.obtainMessage(AtyWelcomePager.GET_BASEINFO_SUCCESS));
		} else {
			pager.handler.sendEmptyMessage(AtyWelcomePager.SERVER_ERROR);
		}

	}
}
