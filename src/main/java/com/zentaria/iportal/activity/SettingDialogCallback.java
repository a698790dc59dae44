/*
 * On confirming the logout dialog, it logs out when the network is up; otherwise it passes the
 * current intent and the offline state to the activity's network-change handler. Cancel does
 * nothing.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.ConfirmListener;

/**
 * 功能描述: 退出登录确认框的回调
 * 
 */
@SuppressWarnings("all")
class SettingDialogCallback implements ConfirmListener {

	final AtySetting activity;

	SettingDialogCallback(AtySetting setting) {
		super();
		this.activity = setting;
	}

	// 点击确认调用方法
	public void onConfirm() {
		if (activity.getNetworkstate()) {
			activity.userLoginOut();
		} else {
			activity.onNetworkChangeEventHandler(activity.getIntent(), activity.getNetworkstate());
		}
	}

	// 点击取消调用方法
	public void onCancel() {

	}
}
