/*
 * Runs on a worker thread to send an account request through the owner's jsonAccount and report
 * the parsed reply to the owner's handler. IsOK and Msg are written into the owner's shared
 * commonResult. That same instance is then passed as the message object, so the handler reads
 * exactly what this worker filled.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background job: posts what 2 when IsOK is "1", what 3 for any other status, and what 4 when no
 * usable body came back.
 */
class AccountUpdateRunnable implements Runnable {

	final AtyForgetPwd owner;
	private final String account;

	AccountUpdateRunnable(AtyForgetPwd owner, String account) {
		this.owner = owner;
		this.account = account;
	}

	@Override
	public void run() {
		Message msg;
		try {
			String bodystr = owner.jsonAccount.requestData(account);
			// 回传数据并对其拆包操作
			if (bodystr != null) {
				JSONObject root = new JSONObject(bodystr);
				// A reply that lacks UpdatePSWStatusCOMResult, IsOK or Msg throws JSONException.
				// It then ends in the same SERVER_ERROR path as a null body.
				JSONObject jsonupdate_satatu = root
						.getJSONObject("UpdatePSWStatusCOMResult");
				String status = jsonupdate_satatu.getString("IsOK");
				String statusMessage = jsonupdate_satatu.getString("Msg");
				owner.commonResult.setIsOk(status);
				owner.commonResult.setMsg(statusMessage);
				if (status.equals("1")) {
					msg = owner.handler.obtainMessage(AtyForgetPwd.CHECK_DYNAMIC_SUCCESS,
							owner.commonResult);
					owner.handler.sendMessage(msg);
				} else {
					msg = owner.handler.obtainMessage(AtyForgetPwd.CHECK_DYNAMIC_ERROR,
							owner.commonResult);
					owner.handler.sendMessage(msg);
				}
			} else {
				owner.handler.sendEmptyMessage(AtyForgetPwd.SERVER_ERROR);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(AtyForgetPwd.SERVER_ERROR);
		}

	}

}
