/*
 * Sends a password in the background through ApiService.signReward and reports the outcome on the
 * PasswordVerifyDialog that created the task. onPreExecute starts a ten-second CountdownTimer that
 * cancels the task if no answer arrives, and onPostExecute stops that timer first. An isOk of "1"
 * notifies the dialog's listener with true and dismisses the dialog. Any other result shows its
 * message.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;

class LoginTask extends AsyncTask<String, Void, CommonResult> {
	final PasswordVerifyDialog host;

	LoginTask(PasswordVerifyDialog dialog) {
		this.host = dialog;
	}

	CountdownTimer timer;

	@Override
	protected CommonResult doInBackground(String... params) {
		String password = params[0];
		// An empty or null password returns null without a request, and onPostExecute reports that
		// null as a server error.
		if (TextUtils.isEmpty(password)) {
			return null;
		}

		ApiService api = new ApiService();
		return api.signReward(password);
	}
	
	/**
	 * After the timer cancels the task, this empty override receives the result, so nothing is
	 * shown.
	 */
	protected void onCancelled(CommonResult result) {
	};

	@Override
	protected void onPostExecute(CommonResult result) {
		super.onPostExecute(result);
		timer.cancel();

		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {
				// OK
				if (host.listener != null) {
					host.listener.onStateChanged(true);
				}
				host.dialog.dismiss();
			} else {
				DeviceUtil.showToast(host.context, result.getMsg());
			}
		} else {
			ToastUtil.showToast(host.context, host.context.getResources().getString(R.string.tip_server_error), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// The timer runs for 10 * 1000 ms with a tick every 1000 ms, then onFinish cancels this
		// task.
		timer = new CountdownTimer(this, 10 * 1000, 1 * 1000);
		timer.start();
	}
}
