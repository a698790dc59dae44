/*
 * Fetches a form-tracking group for the given URL on a background thread and shows it in the
 * owning activity's left list or its status text. onPreExecute shows a non-cancelable progress
 * dialog and starts a TaskTimeoutTimer of 5000 ms with 1000 ms ticks. Both end paths dismiss the
 * dialog and cancel that timer: onPostExecute through showFormList, and onCancelled(result)
 * through handleCancelled. The dialog and timer fields are set only in onPreExecute, so both end
 * methods rely on it having run first.
 */
package com.zentaria.iportal.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.RequestListAdapter;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormSignTypeGroup;

class AllFormTrackLoadTask extends AsyncTask<String, Void, FormSignTypeGroup> {
	
	final AtyAllFormTrack activity;
    ProgressDialog progressDialog;
    TaskTimeoutTimer timeoutTimer;

	AllFormTrackLoadTask(AtyAllFormTrack activity) {
		this.activity = activity;
	}

	/**
	 * Only params[0] is read. An empty or null URL skips the request and returns null, which
	 * showFormList handles like a failed connection.
	 */
	protected FormSignTypeGroup loadFormList(String... params) {

		FormSignTypeGroup formGroup = null;

		String url = params[0];

		if (!TextUtils.isEmpty(url)) {

			ApiService service = new ApiService();
			formGroup = service.getFormOngoingTracking(url);

		}

		return formGroup;

	}

	protected void showFormList(FormSignTypeGroup result) {

		// 显示结果

		super.onPostExecute(result);

		if (this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		this.timeoutTimer.cancel();

		if (result != null) {

			// Group id "1" fills the list with the group's items through a new RequestListAdapter.
			// Ids "2" and "0" hide the list and show the group name as text instead. Any other id
			// leaves both views as they were.
			if (TextUtils.equals(result.getGroupId(), "1")) {
				activity.formLeft = result.getItems();
				activity.form_home_left_listview
						.setAdapter(new RequestListAdapter(activity,
								activity.formLeft, activity.app.getEmpNo()));
			} else if (TextUtils.equals(result.getGroupId(), "2")) {
				activity.form_home_left_listview.setVisibility(View.GONE);
				activity.form_visible_or_gone_tx.setVisibility(View.VISIBLE);
				activity.form_visible_or_gone_tx.setText(result.getGroupName());
			} else if (TextUtils.equals(result.getGroupId(), "0")) {
				activity.form_home_left_listview.setVisibility(View.GONE);
				activity.form_visible_or_gone_tx.setVisibility(View.VISIBLE);
				activity.form_visible_or_gone_tx.setText(result.getGroupName());
			}

		} else {

			// A null result hides both the list and the text, so only the retry toast is seen.
			activity.form_home_left_listview.setVisibility(View.GONE);
			activity.form_visible_or_gone_tx.setVisibility(View.GONE);

			ToastUtil.showToast(this.activity,
					this.activity.getString(R.string.connect_failed_to_retry),
					Toast.LENGTH_SHORT);
			
		}
	}

	protected void handleCancelled(FormSignTypeGroup result) {
		this.timeoutTimer.cancel();
		if (this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

	}

	@Override
	protected FormSignTypeGroup doInBackground(String... params) {
		// 联网请求
		return loadFormList(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(FormSignTypeGroup result) {

		this.handleCancelled(result);

	}

	@Override
	protected void onPostExecute(FormSignTypeGroup result) {

		// 显示结果
		this.showFormList(result);

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		this.progressDialog = new ProgressDialog(this.activity,
				AlertDialog.THEME_HOLO_LIGHT);
		this.progressDialog.setMessage("加載中...");
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();

		this.timeoutTimer = new TaskTimeoutTimer(this,
				5000L, 1000L);
		this.timeoutTimer.start();

	}
}
