/*
 * Sends a sign-in request for the current employee and reacts to the answer on the AtyIntegralSign
 * screen. On status "1" it shows a self-closing prize dialog, reloads the screen, records the sign
 * time and relabels the button. Any other status toasts the message and makes the button
 * unclickable, and null shows an OkDialog. No timeout is attached to this task.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.iportal.view.PrizeDialog;

import java.net.URLEncoder;

public class IntegralSignSubmitTask extends
		AsyncTask<String, Integer, CommonResult> {
	final AtyIntegralSign activity;

	protected IntegralSignSubmitTask(AtyIntegralSign activity) {
		this.activity = activity;
	}

	@Override
	protected CommonResult doInBackground(String... params) {
		return submitSign(params);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		showSubmitResult(result);
	}

	protected CommonResult submitSign(String... params) {
		ApiService jsonAccount = new ApiService();

		// Fills dsAsUrl with the encrypted employee number, the OS type, the IMEI and the app
		// version, each URL-encoded; the URL is also kept on the activity.
		activity.url = String.format(ServiceUrls.dsAsUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.app
						.getEmpNo())),
				URLEncoder.encode(DeviceUtil.getOsType()),
				URLEncoder.encode(DeviceUtil.getImei(activity)),
				URLEncoder.encode(DeviceUtil.getAppVersion(activity)));
		return jsonAccount.actionSign(activity.url);
	}

	protected void showSubmitResult(CommonResult result) {

		super.onPostExecute(result);

		if (result != null) {
			if (result.getIsOk().equals("1")) {
				new PrizeDialog(activity, result.getMsg(), 0)
						.showAutoClose();
				activity.initData();
				// Stores the current clock time in the pattern yyyy/MM/dd HH:mm:ss.
				SettingsStore.setSignTime(activity, new DateUtil().formatDate(
						System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
				activity.btn_get_integral_sign.setText("已經\n簽到");
			} else {
				DeviceUtil.showToast(activity, result.getMsg());
				activity.btn_get_integral_sign.setClickable(false);
			}

		} else {
			new OkDialog(activity).show();
		}

	}
}
