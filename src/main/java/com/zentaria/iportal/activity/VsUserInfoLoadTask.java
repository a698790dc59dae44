/*
 * Fetches a user's profile in the background for the VS screen and fills in the head image, name,
 * department and rate. onPreExecute starts a 5 second VsUserInfoTimeoutTimer that calls
 * cancel(false). The background call keeps running, and its result then arrives in onCancelled
 * instead of onPostExecute. handleCancel renders that result the same way as showUserInfo, so a
 * late reply is still displayed; it differs only in not stopping the timer.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignDataRow;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

/**
 * loads user info for the VS screen
 */
class VsUserInfoLoadTask extends AsyncTask<String, Void, FormSignDataRow> {

	final AtyHappyTimeWisdomStageVS activity;
	VsUserInfoTimeoutTimer timer;

	VsUserInfoLoadTask(AtyHappyTimeWisdomStageVS activity) {
		this.activity = activity;
	}

	protected FormSignDataRow loadUserInfo(String... params) {
		// An empty or null id skips the request, and the null result then shows the connection
		// failure toast.
		String userId = params[0];
		if (TextUtils.isEmpty(userId))
			return null;
		return new ApiService().getUserInfo(userId);
	}

	protected void showUserInfo(FormSignDataRow result) {
		super.onPostExecute(result);
		timer.cancel();
		if (result != null) {
			// Status "1" is success, and each field is set only when present, so missing ones keep
			// their previous text. Any other status, including "2", toasts the server message in
			// value02.
			if (TextUtils.equals(result.getValue01(), "1")) {
				if (!TextUtils.isEmpty(result.getValue06()))
					ImageLoader.getInstance().displayImage(
							result.getValue06(),
							activity.wisdom_vs_user_head_url,
							activity.options);
				if (result.getValue04() != null)
					activity.widdom_vs_user_name.setText(result.getValue04());
				if (result.getValue05() != null)
					activity.widdom_vs_user_dept.setText(result.getValue05());
				if (result.getValue08() != null)
					activity.widdom_vs_user_rate.setText(result.getValue08());
			} else if (TextUtils.equals(result.getValue01(), "2")) {
				ToastUtil.showToast(activity,
						result.getValue02(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity,
						result.getValue02(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.connect_failed),
					Toast.LENGTH_SHORT);
		}
	}

	protected void handleCancel(FormSignDataRow result) {
		// Uses the same branches as showUserInfo: status "1" fills the views, any other status
		// toasts value02, and null toasts the connection failure.
		if (result != null) {
			if (TextUtils.equals(result.getValue01(), "1")) {
				if (!TextUtils.isEmpty(result.getValue06()))
					ImageLoader.getInstance().displayImage(
							result.getValue06(),
							activity.wisdom_vs_user_head_url,
							activity.options);
				if (result.getValue04() != null)
					activity.widdom_vs_user_name.setText(result.getValue04());
				if (result.getValue05() != null)
					activity.widdom_vs_user_dept.setText(result.getValue05());
				if (result.getValue08() != null)
					activity.widdom_vs_user_rate.setText(result.getValue08());
			} else if (TextUtils.equals(result.getValue01(), "2")) {
				ToastUtil.showToast(activity,result.getValue02(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity,result.getValue02(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,activity.getString(R.string.connect_failed),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected FormSignDataRow doInBackground(String... params) {
		return loadUserInfo(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(FormSignDataRow result) {
		handleCancel(result);
	}

	@Override
	protected void onPostExecute(FormSignDataRow result) {
		showUserInfo(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new VsUserInfoTimeoutTimer(this, 5 * 1000, 1 * 1000);
		timer.start();
	}
}
