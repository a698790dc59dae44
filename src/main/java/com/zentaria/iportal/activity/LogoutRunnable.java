/*
 * Calls the logout service on the calling thread with the given request string and stores the
 * result on the settings activity. It then posts SERVER_SUCESS with that result, or SERVER_ERROR
 * on null, to the activity's handler; SettingHandler handles these codes.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

@SuppressWarnings("all")
class LogoutRunnable implements Runnable {

	final AtySetting activity;
	private final String requestParam;

	LogoutRunnable(AtySetting setting, String reqStr) {
		super();
		this.activity = setting;
		this.requestParam = reqStr;
	}

	public void run() {
		activity.commonResult = new ApiService().loginOut(requestParam);
		if (activity.commonResult != null) {
			activity.handler.sendMessage(activity.handler.obtainMessage(AtySetting.SERVER_SUCESS, activity.commonResult));
		} else
			activity.handler.sendEmptyMessage(AtySetting.SERVER_ERROR);
	}
}
