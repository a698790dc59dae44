/*
 * Asks AuthApi for the phone's mobile type on a worker thread and forwards the reply to
 * AtyForgetPwd's handler. The result is stored in owner.netWorkResult before posting. Only IsOk
 * values "0", "1" and "2" reach GETNETWORK_SUCCESS; a null result or any other value becomes
 * SERVER_ERROR.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.api.AuthApi;

class NetWorkCheckRunnable implements Runnable {

	final AtyForgetPwd owner;
	private final AuthApi client;
	private final String input;

	NetWorkCheckRunnable(AtyForgetPwd owner, AuthApi client, String input) {
		this.owner = owner;
		this.client = client;
		this.input = input;
	}

	@Override
	public void run() {
		owner.netWorkResult = client.checkMobileType(input);
		// 有反馈则继续
		if (owner.netWorkResult != null) {
			// 收回应该是这三種的其中之一，否則没必要继续了
			if ("0".equals(owner.netWorkResult.getIsOk()) || "1".equals(owner.netWorkResult.getIsOk()) || "2".equals(owner.netWorkResult.getIsOk())) {
				Message msgNetWorkCheckRunnable = owner.handler
						.obtainMessage(AtyForgetPwd.GETNETWORK_SUCCESS, owner.netWorkResult);
				owner.handler.sendMessage(msgNetWorkCheckRunnable);
			} else
				owner.handler.sendEmptyMessage(AtyForgetPwd.SERVER_ERROR);
		} else
			// 未能获取回傳資料
			owner.handler.sendEmptyMessage(AtyForgetPwd.SERVER_ERROR);

	}
}
