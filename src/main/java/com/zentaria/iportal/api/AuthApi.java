/*
 * Sends a request body to a server and turns the JSON reply into a CommonResult. It reads IsOK and
 * Msg, plus NextAction for the one-time password, from a wrapper object whose key differs per
 * call. checkMobileType goes through BitmapLoader.post and getOneTimePsw through
 * ApiService.requestData. A null or empty reply yields null, while a reply that fails to parse
 * yields a CommonResult with no fields set.
 */
package com.zentaria.iportal.api;

import android.text.TextUtils;

import com.zentaria.iportal.bean.CommonResult;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi {

	private String postRequest(String postData) {

		String result = new BitmapLoader().post(postData);

		System.out.println("服务器返回的数据为：" + result);
		return result;

	}

	public CommonResult checkMobileType(String postData) {
		String result = postRequest(postData);
		CommonResult userData = null;
		if (result != null && !"".equals(result)) {
			userData = new CommonResult();
			try {
				JSONObject jso = new JSONObject(result);
				// getJSONObject and getString throw JSONException when a key is missing, and the
				// setters run only after all reads. So a reply without this wrapper, IsOK or Msg
				// returns an empty CommonResult rather than null.
				JSONObject obj = jso.getJSONObject("CheckMobileTypeCOMResult");
				String IsOK = obj.getString("IsOK");
				String msg = obj.getString("Msg");
				userData.setIsOk(IsOK);
				userData.setMsg(msg);
			}
			catch (JSONException e) {
				e.printStackTrace();

			}
		}
		return userData;

	}

	public CommonResult getOneTimePsw(String postData) {
		ApiService apiService = new ApiService();
		String result = apiService.requestData(postData);
		CommonResult userData = null;
		if (!TextUtils.isEmpty(result)) {
			userData = new CommonResult();
			try {
				JSONObject jso = new JSONObject(result);
				JSONObject obj = jso.getJSONObject("GetOneTimePSWCOMResult");
				String IsOK = obj.getString("IsOK");
				String msg = obj.getString("Msg");
				// NextAction must be present as well; if it is missing, none of the three setters
				// runs.
				String nextAction = obj.getString("NextAction");
				userData.setIsOk(IsOK);
				userData.setMsg(msg);
				userData.setNextAction(nextAction);
			}
			catch (JSONException e) {
				e.printStackTrace();

			}
		}
		return userData;

	}

}
