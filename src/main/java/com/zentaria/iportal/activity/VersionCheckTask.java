/*
 * Checks for a newer app version on the about screen. Before the request it shows an UpdateDialog
 * with a progress animation and stores it on the activity. The background call asks ApiService for
 * version info. The result either goes to compareVersion or becomes a failure message in the same
 * dialog.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.VersionInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.view.UpdateDialog;

/**
 * @description 查詢新版本 
 */
public class VersionCheckTask extends AsyncTask<Void, Void, VersionInfo> {

	final AtyAbout activity;

	protected VersionCheckTask(AtyAbout activity) {
		this.activity = activity;
	}

	@Override
	protected VersionInfo doInBackground(Void... params) {
		VersionInfo version;
		ApiService apiService = new ApiService();
		version = apiService.getVersionInfo();
		return version;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Stored on the activity so compareVersion and the failure path can reach the same dialog.
		activity.dialog = new UpdateDialog(activity); 
		activity.dialog.show();
		activity.dialog.animateProgress();
	}

	@Override
	protected void onPostExecute(VersionInfo result) {
		if (result != null) {
			activity.compareVersion(result);
		} else {
			// A null reply is reported inside the open dialog rather than as a toast.
			activity.dialog.showMessage("獲取新版本失敗，" + activity.getResources().getString(R.string.network_error_hint));
		}
	}

}
