/*
 * Requests a one-time password for the given input through AuthApi on a worker thread. A non-null
 * result is stored in sendMsgResult, its NextAction is copied into dynamicMessageId, and it is
 * posted as GET_DYNAMIC_SUCCESS. A null result is posted as SERVER_ERROR.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.api.AuthApi;

class SendMessageRunnable implements Runnable {

	final AtyForgetPwd owner;
	private final AuthApi client;
	private final String input;

	SendMessageRunnable(AtyForgetPwd owner, AuthApi client, String input) {
		this.owner = owner;
		this.client = client;
		this.input = input;
	}

	@Override
	public void run() {
		owner.sendMsgResult = client.getOneTimePsw(input);
		Message sendMessageResult;
		// 成功发送短信回传相关信息
		if (owner.sendMsgResult != null) {
			// This write happens for every non-null reply, including one whose IsOk is "0".
			owner.dynamicMessageId = owner.sendMsgResult.getNextAction();
			sendMessageResult = owner.handler.obtainMessage(AtyForgetPwd.GET_DYNAMIC_SUCCESS,
					owner.sendMsgResult);
			owner.handler.sendMessage(sendMessageResult);
		} else {
			owner.handler.sendEmptyMessage(AtyForgetPwd.SERVER_ERROR);
		}
	}
}
