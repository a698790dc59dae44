/*
 * Asks the server for a book's download information off the UI thread and, on success, starts the
 * activity's download with the returned message. The URL is built from the user's employee number
 * and the activity's bookId. Each is passed through DeviceUtil.encryptSafe and URL-encoded before
 * being formatted into ServiceUrls.dlbUrl.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;

public class BookDownloadTask extends AsyncTask<String, Void, CommonResult> {
	final AtyMyBooKDetails activity;

	protected BookDownloadTask(AtyMyBooKDetails atyMyBooKDetails) {
		activity = atyMyBooKDetails;
	}

	protected CommonResult requestDownloadInfo(String... params) {
		String str = String.format(ServiceUrls.dlbUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.app.getUserInfo().getEmpNo())),
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.bookId)));
		return new ApiService().downloadBook(str);
	}

	protected void handleDownloadInfo(CommonResult result) {
		super.onPostExecute(result);
		// A null result, or any isOk other than "1", is ignored without feedback.
		if ((result != null) && (result.getIsOk().equals("1"))) {
			activity.download(result.getMsg());
		}
	}

	protected CommonResult doInBackground(String... params) {
		return requestDownloadInfo(params);
	}

	protected void onPostExecute(CommonResult result) {
		handleDownloadInfo(result);
	}
}
