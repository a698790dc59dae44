/*
 * Submits an award request for the current user off the UI thread and reports the outcome for a
 * RewardDialog. submitForm fills ServiceUrls.awardUrl with the URL-encoded, encrypted employee
 * number, device info, encrypted device ID and MAC address, then parses the SubmitAwardResult key
 * of the response. For a non-null result, showResult shows an auto-closing PrizeDialog with the
 * server message, cancels the owner and stores the current time as the sign time. For a null
 * result it shows an OkDialog.
 */
package com.zentaria.iportal.view;

import android.os.AsyncTask;

import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;

public class SubmitTask extends AsyncTask<String, Integer, CommonResult> {

	final RewardDialog owner;
	
	protected SubmitTask(RewardDialog dialog) {
		super();
		this.owner = dialog;
	}
	// 在這裡呼叫API填表單
	protected com.zentaria.iportal.bean.CommonResult submitForm(
			java.lang.String... params) {
		ApiService api = new ApiService();
		String url = String.format(ServiceUrls.awardUrl,
				// 發獎
				URLEncoder.encode(DeviceUtil.encryptSafe(App.getInstance()
						.getUserInfo().getEmpNo())),
				URLEncoder
						.encode(DeviceUtil.getDeviceInfo()),
				URLEncoder.encode(DeviceUtil.getEncryptedDeviceId(owner.context)),
				URLEncoder.encode(DeviceUtil.getMacAddress(owner.context)));
		
		CommonResult result = api.parseResultByKey(url, "SubmitAwardResult");
		return result;
	}

	// 在這裡次教表單送出後的結果
	protected void showResult(com.zentaria.iportal.bean.CommonResult result) {
		super.onPostExecute(result);
		if (result != null) {
			PrizeDialog dialog = new PrizeDialog(owner.context, result.getMsg(), 1);
			dialog.showAutoClose();
			owner.cancel();
			// Written only on success, so a failed submit leaves the earlier sign time in place.
			SettingsStore.setSignTime(owner.context,
					new DateUtil().formatDate(System.currentTimeMillis(),
							"yyyy/MM/dd HH:mm:ss"));
		} else {
			OkDialog dialog = new OkDialog(owner.context);
			dialog.show();
		}
	}

	@Override
	protected CommonResult doInBackground(String... params) {
		return submitForm(params);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		showResult(result);
	}
}
