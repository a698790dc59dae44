/*
 * Sends a JSON string of edited employee details to a check endpoint in the background. A
 * non-cancellable progress dialog is shown, and a 10-second ProgressCountDownTimer cancels the
 * task when it runs out. Whether the task finishes or is cancelled, the dialog is dismissed, the
 * timer is stopped and the two-part result is handled. Part1 "2" or "3" ends the edit through
 * over(), and "0" only toasts part2. Any other part1 is stored as modify_smsid, with part2 stored
 * as msg, before cancelsame() is called.
 */
package com.zentaria.iportal.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.TwoPartRecord;

class PasswordModifyTask extends AsyncTask<String, Void, TwoPartRecord> {
	ProgressCountDownTimer timer;
	ProgressDialog progressDialog;
	final AtyUserInfoModify activity;

	PasswordModifyTask(AtyUserInfoModify activity) {
		super();
		this.activity = activity;
	}

	protected TwoPartRecord sendVerifyCode(String... params) {
		String jsonStr = params[0];
		// A null or empty payload skips the request and returns null, which the handlers report as
		// no network.
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
            
		return new ApiService().checkUpdateEmpInfo(jsonStr);
	}

	@Override
	protected TwoPartRecord doInBackground(String... params) {
		return sendVerifyCode(params);
	}

	protected void handleResult(TwoPartRecord result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		timer.cancel();
		if (result != null) {
			if (TextUtils.equals(result.getPart1(), "2")) {
				String message = result.getPart2();
				activity.show(message);
				// Status "2" also resets modify_phonestr to the mobile number already held in
				// userBaseInfo.
				activity.modify_phonestr = activity.userBaseInfo
						.getMobileTel();
				activity.over();
			} else if (TextUtils.equals(result.getPart1(), "3")) {
				DeviceUtil.showToast(activity, result.getPart2());
				activity.over();
			} else if (TextUtils.equals(result.getPart1(), "0")) {
				ToastUtil.showToast(activity, result.getPart2(),
						Toast.LENGTH_SHORT);
			} else {
				activity.modify_smsid = result.getPart1();
				activity.msg = result.getPart2();
				activity.cancelsame();
			}

		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.no_network),
					Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Runs after the timer's cancel(false). Because cancel(false) does not interrupt
	 * doInBackground, result is what the request returned, and null is reported as no network. The
	 * branching matches handleResult, but the timer is stopped before the dialog is dismissed.
	 */
	protected void handleCancelledResult(TwoPartRecord result) {
		timer.cancel();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (result != null) {

			if (TextUtils.equals(result.getPart1(), "2")) {
				String message = result.getPart2();
				activity.show(message);
				activity.modify_phonestr = activity.userBaseInfo
						.getMobileTel();
				activity.over();
			} else if (TextUtils.equals(result.getPart1(), "3")) {
				DeviceUtil.showToast(activity, result.getPart2());
				activity.over();
			} else if (TextUtils.equals(result.getPart1(), "0")) {
				ToastUtil.showToast(activity, result.getPart2(),
						Toast.LENGTH_SHORT);
			} else {
				activity.modify_smsid = result.getPart1();
				activity.msg = result.getPart2();
				activity.cancelsame();
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.no_network),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(TwoPartRecord result) {
		handleCancelledResult(result);
	}

	@Override
	protected void onPostExecute(TwoPartRecord result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		progressDialog = new ProgressDialog(activity,
				AlertDialog.THEME_HOLO_LIGHT);// 設置對話框主題
		progressDialog.setMessage("正在保存，請稍后...");
		progressDialog.setCancelable(false);// 設置進度條是否可以按退回鍵取消
		progressDialog.show();

		// 超時後由計時器取消任務
		timer = new ProgressCountDownTimer(this, 10000, 1000);
		timer.start();
	}
}
