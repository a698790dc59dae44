/*
 * Sends the request content through requestData and parses the JSON reply. It copies the reply's
 * status and message into the login activity's commonResult and posts CHECK_SUCCESS when IsOK is
 * "1", otherwise CHECK_ERROR, with that object attached. A null reply or a JSON parse error posts
 * SERVER_ERROR.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePasswordRunnable implements Runnable {
	final AtyLogin activity;
	private final String content;

	UpdatePasswordRunnable(AtyLogin atyLogin, String content) {
		this.activity = atyLogin;
		this.content = content;
	}

	@Override
	public void run() {
		try {
			String data = new ApiService().requestData(content);
			if (data != null) {
				JSONObject jsonRootObject = new JSONObject(data);
				// Expects {"UpdatePSWStatusCOMResult": {"IsOK": ..., "Msg": ...}}; a missing key
				// throws JSONException, which is reported to the handler as a failed request.
				JSONObject jsonObject = jsonRootObject.getJSONObject("UpdatePSWStatusCOMResult");

				String isOk = jsonObject.getString("IsOK");
				String msg = jsonObject.getString("Msg");
				// commonResult must already be non-null; the object left there by an earlier
				// request is updated in place, not replaced.
				activity.commonResult.setIsOk(isOk);
				activity.commonResult.setMsg(msg);

				if (isOk.equals("1")) {
					activity.handler.sendMessage(activity.handler.obtainMessage(AtyLogin.CHECK_SUCCESS, activity.commonResult));
				} else {
					activity.handler.sendMessage(activity.handler.obtainMessage(AtyLogin.CHECK_ERROR, activity.commonResult));
				}
			} else {
				activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(AtyLogin.SERVER_ERROR);
		}
	}

}
