/*
 * Submits a spike request for the current employee and the given argument, then reports the
 * outcome on AtyLimitedSpike. The employee number and the argument are both AES-encrypted and
 * URL-encoded into rnlUrl. Status "0" shows a StatusDialog of type 0, while "1" or "2" shows one
 * of type 1. Both outcomes clear activityID and reload the screen, and any other code does
 * nothing.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.iportal.view.StatusDialog;

import java.net.URLEncoder;

public class LimitedSpikeSubmitTask extends
		AsyncTask<String, Integer, CommonResult> {
	final AtyLimitedSpike activity;

	protected LimitedSpikeSubmitTask(AtyLimitedSpike activity) {
		this.activity = activity;
	}

	@Override
	protected CommonResult doInBackground(String... params) {
		// An exception while encrypting, encoding or requesting returns null, so the dialog for a
		// failed request is shown.
		CommonResult result = new CommonResult();
		// The empty CommonResult created above is always replaced, either by the service answer or
		// by null.
		try {
			String url = String.format(ServiceUrls.rnlUrl, URLEncoder
					.encode(AesUtil.encrypt(App.getInstance().getUserInfo()
							.getEmpNo())), URLEncoder.encode(AesUtil
					.encrypt(params[0])));
			ApiService jsonAccount = new ApiService();
			result = jsonAccount.actionSeckill(url);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		showSpikeResult(result);
	}

	protected void showSpikeResult(CommonResult result) {

		if (result == null) {
			new OkDialog(activity).show();
		} else {
			if (result.getIsOk().equals("0")) {
				new StatusDialog(activity, result.getMsg(), 0)
						.show();
				activity.activityID = "";
				activity.initData();
			} else if (result.getIsOk().equals("1") || result.getIsOk().equals("2")) {
				new StatusDialog(activity, result.getMsg(),
						1).show();
				activity.activityID = "";
				activity.initData();
			}
		}

	}
}
