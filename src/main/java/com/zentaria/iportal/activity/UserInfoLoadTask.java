/*
 * Loads the employee's base information for the profile screen in the background and assigns it
 * directly to the activity's userBaseInfo. When the result is non-null, it is also pushed to the
 * app and to UserInfoDao. On the main thread, a non-null result triggers initUserInfo(), and a
 * null result is ignored without any message.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

public class UserInfoLoadTask extends AsyncTask<Void, Void, UserBaseInfoResult> {
	final AtyUserInfo activity;

	protected UserInfoLoadTask(AtyUserInfo activity) {
		super();
		this.activity = activity;
	}

	protected UserBaseInfoResult loadUserInfo(Void... params) {
		ApiService apiService = new ApiService();
		// The field is assigned even when the result is null, so a failed load clears any earlier
		// value on the activity.
		activity.userBaseInfo = apiService.getEmpBaseInfo(activity.getSysUserID());
		if (activity.userBaseInfo != null) {
			activity.app.setUserInfo(activity.userBaseInfo);
			new UserInfoDao().replaceUserInfo(activity.userBaseInfo);
		}

		return activity.userBaseInfo;
	}

	protected void handleUserInfoResult(UserBaseInfoResult result) {
		super.onPostExecute(result);
		if (result != null) {
			activity.initUserInfo();
		}
	}

	@Override
	protected UserBaseInfoResult doInBackground(Void... params) {
		return loadUserInfo(params);
	}

	@Override
	protected void onPostExecute(UserBaseInfoResult result) {
		handleUserInfoResult(result);
	}
}
