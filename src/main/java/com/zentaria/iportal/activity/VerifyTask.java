/*
 * Registers the device with the push server off the UI thread and records success in the settings
 * store. The request formats the AES-encrypted, URL-encoded employee number and device UUID into
 * ServiceUrls.cpscomUrl.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;

public class VerifyTask extends AsyncTask<String, Void, CommonResult> {
	final AtyMain activity;

	protected VerifyTask(AtyMain atyMain) {
		activity = atyMain;
	}

	protected CommonResult fetchVerifyResult(String... params) {
		String str = "";
		try {
			str = String.format(ServiceUrls.cpscomUrl,
					URLEncoder.encode(AesUtil.encrypt(activity.app.getUserInfo().getEmpNo())),
					URLEncoder.encode(AesUtil.encrypt(DeviceUtil.getUuid(activity).toString())));
		} catch (Exception e) {
			// If encryption fails, only the trace is printed, and the URL as initialised is still
			// sent.
			e.printStackTrace();
		}
		return new ApiService().connectPushServer(str);
	}

	protected void applyVerifyResult(CommonResult result) {
		super.onPostExecute(result);
		// A null result is ignored. An isOk of "0" shows the server message, and any other value
		// sets the connect-server flag to true.
		if (result != null)
			if (result.getIsOk().equals("0")) {
				ToastUtil.showToast(activity, result.getMsg(), Toast.LENGTH_SHORT);
			} else {
				SettingsStore.setConnectServer(activity, true);
			}
	}

	protected CommonResult doInBackground(String... params) {
		return fetchVerifyResult(params);
	}

	protected void onPostExecute(CommonResult result) {
		applyVerifyResult(result);
	}
}
