/*
 * Loads the form close-tracking list for a user in the background and shows it in the activity's
 * list, or shows a status message instead. onPreExecute opens a non-cancelable progress dialog and
 * starts a timer of 5 seconds with a 1 second interval. Both are stopped when the task ends,
 * whether through onPostExecute or through cancellation.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.GroupListAdapter;
import com.zentaria.iportal.bean.FormSignTypeGroup;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class FormTrackLoadTask extends
		AsyncTask<String, Void, FormSignTypeGroup> {

	final AtyAllFormTrack track;
	ProgressDialog progressDialog;
	CancelOnFinishTimer timer;

	FormTrackLoadTask(AtyAllFormTrack track) {
		this.track = track;
	}

	protected FormSignTypeGroup loadForm(String... params) {
		// An empty or null user id skips the network call, and the null result is then reported as
		// a connection failure.
		String userId = params[0];
		if (TextUtils.isEmpty(userId))
			return null;
		return new ApiService().getFormCloseTracking(userId);
	}

	protected void showResult(FormSignTypeGroup result) {
		super.onPostExecute(result);
		// Checked first so the dialog is only dismissed while it is still shown.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		timer.cancel();
		if(result !=null){
			// Group id "1" carries the list items; "2" and "0" both replace the list with the
			// group name as text; any other id changes nothing on screen.
			if(TextUtils.equals(result.getGroupId(), "1")) {
		
				// set to adapter
				track.formRight = result.getItems();
				track.form_home_right_listview.setAdapter(new GroupListAdapter(track, track.formRight,
						R.layout.ed_right_list_item));
			} else if(TextUtils.equals(result.getGroupId(), "2")){
				track.form_home_right_listview.setVisibility(View.GONE);
				track.form_visible_or_gone_tx.setVisibility(View.VISIBLE);
				track.form_visible_or_gone_tx.setText(result.getGroupName());
			}else if(TextUtils.equals(result.getGroupId(), "0")){
				track.form_home_right_listview.setVisibility(View.GONE);
				track.form_visible_or_gone_tx.setVisibility(View.VISIBLE);
				track.form_visible_or_gone_tx.setText(result.getGroupName());
			}
		} else {
			track.form_home_right_listview.setVisibility(View.GONE);
			track.form_visible_or_gone_tx.setVisibility(View.GONE);
			ToastUtil.showToast(track, track.getString(R.string.connect_failed),
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Only tears down the timer and dialog; a result passed in after cancellation is not shown.
	 */
	protected void handleCancel(FormSignTypeGroup result) {
		timer.cancel();
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	protected FormSignTypeGroup doInBackground(String... params) {
		return loadForm(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(FormSignTypeGroup result) {
		handleCancel(result);
	}

	@Override
	protected void onPostExecute(FormSignTypeGroup result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(track, ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("加載中...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		timer = new CancelOnFinishTimer(this, 5 * 1000, 1 * 1000);
		timer.start();
	}
}
