/*
 * Fetches VersionInfo from ApiService off the main thread and passes it, on the main thread, to
 * the UpdateChecker that started the task.
 */
package com.zentaria.iportal.update;

import android.os.AsyncTask;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.bean.VersionInfo;

public class VersionFetchTask extends AsyncTask<Void, Void, VersionInfo> {
	final UpdateChecker checker;

	protected VersionFetchTask(UpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	protected VersionInfo doInBackground(Void... params) {
		ApiService api = new ApiService();
		return api.getVersionInfo();
	}

	@Override
	protected void onPostExecute(VersionInfo result) {
		super.onPostExecute(result);

		// A null result skips both the dialog and the update flag, so the previously stored flag
		// stays as it was.
		if (result != null) {
			checker.showUpdateDialog(result);
			AppLog.debug(getClass(), result.toString());
		}
	};
}
