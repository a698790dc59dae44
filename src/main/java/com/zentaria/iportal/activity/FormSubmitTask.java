/*
 * Submits a sign action on a form in the background and reports the outcome on the UI thread. The
 * employee number, form id, each parameter and a fixed tag are encrypted with
 * DeviceUtil.encryptSafe, URL-encoded and placed into the ofsUrl template in that order. The reply
 * is parsed under the OptFormSignResult key. On success the form list reloads through getData.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;

/**
 * 表单提交信息
 *
 */
class FormSubmitTask extends AsyncTask<String, Void, CommonResult> {
	final AtyFormDetailList formList;
	/**
	 * Set on the background thread and read in onPostExecute, and AsyncTask makes that write
	 * visible there. It stays empty for any action code other than 1341 and 1344.
	 */
	String resultMessage = "";

	FormSubmitTask(AtyFormDetailList form) {
		this.formList = form;
	}

	protected CommonResult submitForm(String... params) {
		// params must hold at least five entries, and params[3] is the action code that picks the
		// success text.
		if (params[3].equals("1341")) {
			this.resultMessage = "提交成功";
		} else if (params[3].equals("1344")) {
			this.resultMessage = "拒絕成功";
		}

        // 字符串编码
        String serviceUrl = String.format(ServiceUrls.ofsUrl, 
                URLEncoder.encode(DeviceUtil.encryptSafe(formList.app.getEmpNo())), 
                URLEncoder.encode(DeviceUtil.encryptSafe(formList.formId)), 
                URLEncoder.encode(DeviceUtil.encryptSafe(params[0])), 
                URLEncoder.encode(DeviceUtil.encryptSafe(params[1])), 
                URLEncoder.encode(DeviceUtil.encryptSafe(params[2])), 
                URLEncoder.encode(DeviceUtil.encryptSafe(params[3])), 
                URLEncoder.encode(DeviceUtil.encryptSafe(params[4])), 
                URLEncoder.encode(DeviceUtil.encryptSafe("P2")));
        System.out.println(serviceUrl + "------");
        ApiService jsonAccount = new ApiService();        
        return jsonAccount.parseResultByKey(serviceUrl, "OptFormSignResult");
	}

	protected void handleResult(CommonResult results) {
		super.onPostExecute(results);
		if (results != null) {
			// isOk "0" and "2" show the server's message, while "1" shows the local text and
			// refreshes the list; any other value shows nothing.
			if (results.getIsOk().equals("0")) {
				ToastUtil.showToast(this.formList, results.getMsg());
			} else if (results.getIsOk().equals("1")) {
				ToastUtil.showToast(this.formList, this.resultMessage);
                this.formList.getData();
            } else if (results.getIsOk().equals("2")) {
                ToastUtil.showToast(this.formList, results.getMsg());
            }
		} else {
			ToastUtil.showToast(this.formList, R.string.server_no_reply);
		}
	}

	@Override
	protected CommonResult doInBackground(String... params) {
		return submitForm(params);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		handleResult(result);
	}
}
