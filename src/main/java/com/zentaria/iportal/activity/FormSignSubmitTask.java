/*
 * Sends a sign decision for the current form to the server in the background, then reports the
 * outcome in a toast. submitSign needs five parameters. params[3] is the action code (1341 submit,
 * 1344 reject) and picks the success text. On success, a new FormDetailLoadTask reloads the form
 * from the server.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;

import java.net.URLEncoder;

/**
 * 提交单据 异步任务
 */
class FormSignSubmitTask extends AsyncTask<String, Integer, CommonResult> {
	final AtyFormDetail activity;
	/**
	 * This is set on the background thread and read after completion. It stays empty for action
	 * codes other than 1341 and 1344.
	 */
	String signResultText = "";

	FormSignSubmitTask(AtyFormDetail atyFormDetail) {
		this.activity = atyFormDetail;
	}

	protected CommonResult submitSign(String... params) {
		if (params[3].equals("1341")) {
			signResultText = "提交成功";
		} else if (params[3].equals("1344")) {
			signResultText = "拒絕成功";
		}

		// Placeholders are filled in this order: employee number, form id, params[0] to params[4],
		// then the fixed "P1". Each is encrypted, then URL-encoded.
		String tempUrl = String.format(ServiceUrls.ofsUrl, //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.app.getEmpNo())), //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.formId)), //
				URLEncoder.encode(DeviceUtil.encryptSafe(params[0])), //
				URLEncoder.encode(DeviceUtil.encryptSafe(params[1])), //
				URLEncoder.encode(DeviceUtil.encryptSafe(params[2])), //
				URLEncoder.encode(DeviceUtil.encryptSafe(params[3])), //
				URLEncoder.encode(DeviceUtil.encryptSafe(params[4])), //
				URLEncoder.encode(DeviceUtil.encryptSafe("P1"))//
		);
		ApiService service = new ApiService();
		// The reply is read from its OptFormSignResult key.
		CommonResult commonResult = service.parseResultByKey(tempUrl, "OptFormSignResult");
		return commonResult;
	}

	protected void showSignResult(CommonResult result) {
		super.onPostExecute(result);

		if (result != null) {
			if (result.getIsOk().equals("0")) {
				ToastUtil.showToast(activity, result.getMsg());
			} else if (result.getIsOk().equals("1")) {
				ToastUtil.showToast(activity, signResultText);// 1341为提交 1344 为拒絕
				// 重新拉取所有单据
				FormDetailLoadTask formDetailLoadTask = new FormDetailLoadTask(activity);
				formDetailLoadTask.execute("");
			} else if (result.getIsOk().equals("2")) {
				ToastUtil.showToast(activity, result.getMsg());
			}

		} else {
			// A null result means there was no usable reply.
			ToastUtil.showToast(activity, R.string.label_service_error);
		}
	}

	@Override
	protected CommonResult doInBackground(String... params) {
		return submitSign(params);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		showSignResult(result);
	}
}
