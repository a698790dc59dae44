/*
 * Sends the new-password request through AtyForgetPwdNext's jsonAccount on a worker thread and
 * reports the outcome to its handler. IsOK and Msg from SetNewPWDNewCOMResult are written into
 * owner.commonResult, which ForgetPwdNextHandler later reads for its error toast. Status "1" posts
 * SETPWD_SUCCESS and "0" posts SETPWD_ERROR. Any other status, or a null body, posts SERVER_ERROR.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

class SetNewPwdRunnable implements Runnable {

	final AtyForgetPwdNext owner;
	private final String request;

	SetNewPwdRunnable(AtyForgetPwdNext owner, String request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void run() {
		String bodystr = owner.jsonAccount.requestData(request);
		JSONArray data;
		// 回传数据并对其拆包操作
		if (bodystr != null) {
			JSONObject root;
			try {
				root = new JSONObject(bodystr);
				data = new JSONArray();
				JSONObject jsonupdate_satatu = root
						.getJSONObject("SetNewPWDNewCOMResult");
				// getString throws when a key is missing, so a reply without IsOK or Msg goes to
				// the catch below.
				String status = jsonupdate_satatu.getString("IsOK");
				String statusMessage = jsonupdate_satatu.getString("Msg");
				owner.commonResult.setIsOk(status);
				owner.commonResult.setMsg(statusMessage);
				if (status.equals("1")) {
					Message msg = owner.handler.obtainMessage(
							AtyForgetPwdNext.SETPWD_SUCCESS, owner.commonResult);
					owner.handler.sendMessage(msg);
				} else if(status.equals("0")){
					Message msg = owner.handler.obtainMessage(AtyForgetPwdNext.SETPWD_ERROR,owner.commonResult);
					owner.handler.sendMessage(msg);
				}else {
					owner.handler.sendEmptyMessage(AtyForgetPwdNext.SERVER_ERROR);
				}

			} catch (Exception e) {
				// Parse errors are printed and reported as what 3.
				e.printStackTrace();
				owner.handler.sendEmptyMessage(AtyForgetPwdNext.SERVER_ERROR);
			}

		} else {
			owner.handler.sendEmptyMessage(AtyForgetPwdNext.SERVER_ERROR);
		}
	}
}
