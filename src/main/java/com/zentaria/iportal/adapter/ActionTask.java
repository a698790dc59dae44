/*
 * Runs a banner action off the main thread: doInBackground passes the first two strings to
 * ApiService.parseResultByKey, and onPostExecute turns the CommonResult into feedback through the
 * owning BannerClickListener2's context. A null result shows the no-network toast, and codes "0",
 * "1" and "2" show a StatusDialog with the message and make the banner image clickable again.
 */
package com.zentaria.iportal.adapter;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.StatusDialog;

public class ActionTask extends
		AsyncTask<String, Void, CommonResult> {

	final BannerClickListener2 clickListener;

	protected CommonResult fetchAction(
			String... parameterNames) {

		CommonResult result = new CommonResult();
		ApiService api = new ApiService();
		// Needs at least two parameters; BannerClickListener2 passes the banner's function name
		// and return name.
		result = api.parseResultByKey(parameterNames[0], parameterNames[1]);

		return result;
	}

	protected void handleActionResult(CommonResult result) {
		super.onPostExecute(result);

		// Any other isOk code shows nothing and leaves the image's clickable state as it was.
		if (result == null) {
			DeviceUtil.showToast(clickListener.adapter.context,
					clickListener.adapter.context.getResources().getString(
							R.string.toast_no_network));

		} else if (result.getIsOk().equals("0")) {
			new StatusDialog(clickListener.adapter.context, result.getMsg(), 0)
					.show();

			// 返回异常结果
			clickListener.imageView.setClickable(true);

		} else if (result.getIsOk().equals("1")
				|| result.getIsOk().equals("2")) {
			new StatusDialog(clickListener.adapter.context, result.getMsg(), 1)
					.show();

			clickListener.imageView.setClickable(true);
		}
	}

	protected ActionTask(BannerClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected CommonResult doInBackground(
			String... parameters) {
		return fetchAction(parameters);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		handleActionResult(result);
	}

}
