/*
 * Fetches the current user's waiting-to-sign totals in the background and hands a successful
 * result to AtyMOFormSign. The request URL is built from the employee number and the activity's
 * pwd. onPostExecute then checks the result's isOk code.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.WaitSignListResult;

import java.net.URLEncoder;

public class SignFormLoadTask extends AsyncTask<String, Void, WaitSignListResult> {
	
	final AtyMOFormSign activity;

	protected SignFormLoadTask(AtyMOFormSign activity) {
		this.activity = activity;
	}

	protected WaitSignListResult loadSignForm(String... params) {

		// Starts as an empty result; an exception returns null, so the no-data toast is shown.
		WaitSignListResult data = new WaitSignListResult();
		
		try {
			// Each value goes through DeviceUtil.encryptSafe and is then URL-encoded. The two
			// values fill ServiceUrls.gwstUrl in order: employee number first, then pwd.
			String url = String.format(ServiceUrls.gwstUrl,
									URLEncoder.encode(DeviceUtil.encryptSafe(activity.app.getEmpNo())),
									URLEncoder.encode(DeviceUtil.encryptSafe(activity.pwd)));
			
			ApiService service = new ApiService();
			data = service.getWaitSignTotal(url);
			
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
		
	}
	
	protected void handleSignResult(WaitSignListResult data) {
		
		// isOk "1" stores the data on the activity and calls initData. Codes "0" and "2" show the
		// server message; an empty or unknown code shows nothing.
		if (data != null) {

			String resultCode = data.getIsOk();
			if (!TextUtils.isEmpty(resultCode)) {
				if ("0".equals(resultCode)) {
					DeviceUtil.showToast(activity, data.getMsg());
				} else if ("1".equals(resultCode)) {
					activity.waitSignListResult = data;
					activity.initData();
				} else if ("2".equals(resultCode)) {
					DeviceUtil.showToast(activity, data.getMsg());
				}
			}
		}else{
			ToastUtil.showToast(activity,"暫無數據，請稍後重試",Toast.LENGTH_SHORT);
		}
	}
		
	@Override
	protected WaitSignListResult doInBackground(String... params) {
		// 联网
		return loadSignForm(params);
	}

	@Override
	protected void onPostExecute(WaitSignListResult result) {

		// 显示结果
		handleSignResult(result);

	}
}
