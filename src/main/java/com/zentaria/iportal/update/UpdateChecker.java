/*
 * Starts a version check as soon as it is constructed. VersionFetchTask fetches VersionInfo in the
 * background and calls showUpdateDialog when the result is not null.
 */
package com.zentaria.iportal.update;

import android.content.Context;

import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.VersionInfo;
import com.zentaria.iportal.view.UpdateDialog;

public class UpdateChecker {
	private Context context;
	private UpdateDialog dialog;

	public UpdateChecker(Context context) {
		this.context = context;
		new VersionFetchTask(this).execute();
	}

	final void showUpdateDialog(VersionInfo info) {
		int versionCode = DeviceUtil.getVersionCode(context);

		// Only a strictly higher server code shows the dialog, and the flag is stored either way.
		// For example, installed 12 against server 13 stores true, while 13 against 13 stores
		// false.
		if (versionCode < info.getAndroidVersionCode()) {
			// needs update
			dialog = new UpdateDialog(context);
			dialog.show();
			dialog.showNewVersion(info);
			SettingsStore.setAppNeedUpdate(context, true);
		} else {
			SettingsStore.setAppNeedUpdate(context, false);
		}
	}
}
