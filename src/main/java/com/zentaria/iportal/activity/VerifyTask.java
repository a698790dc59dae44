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

/**
 * Registers this employee and this device with the push server.
 */
public class VerifyTask extends AsyncTask<String, Void, CommonResult> {
	final AtyMain activity;

	protected VerifyTask(AtyMain atyMain) {
		activity = atyMain;
	}

	protected CommonResult fetchVerifyResult(String... paramArrayOfString) {
		String str = "";
		try {
			// The employee number and the device UUID are each encrypted, then URL-encoded, before
			// being formatted into cpscomUrl.
			str = String.format(ServiceUrls.cpscomUrl,
					URLEncoder.encode(AesUtil.encrypt(activity.app.getUserInfo().getEmpNo())),
					URLEncoder.encode(AesUtil.encrypt(DeviceUtil.getUuid(activity).toString())));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return new ApiService().connectPushServer(str);
	}

	protected void applyVerifyResult(CommonResult paramResult) {
		super.onPostExecute(paramResult);
		if (paramResult != null)
			if (paramResult.getIsOk().equals("0")) {
				ToastUtil.showToast(activity, paramResult.getMsg(), Toast.LENGTH_SHORT);
			} else {
				SettingsStore.setConnectServer(activity, true);
			}
	}

	protected CommonResult doInBackground(String... paramArrayOfString) {
		return fetchVerifyResult(paramArrayOfString);
	}

	protected void onPostExecute(CommonResult paramResult) {
		applyVerifyResult(paramResult);
	}
}
