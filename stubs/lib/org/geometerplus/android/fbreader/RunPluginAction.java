// Stand-in for the FBReader engine's plugin action: starts the plugin's activity for its action
// id; nothing happens when no plugin answers it.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.geometerplus.android.fbreader.api.PluginApi;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class RunPluginAction extends ZLApplication.ZLAction {

	private final Activity BaseActivity;
	private final Uri myUri;

	public RunPluginAction(Activity baseActivity, FBReaderApp fbreader, Uri uri) {
		BaseActivity = baseActivity;
		myUri = uri;
	}

	@Override
	protected void run() {
		try {
			BaseActivity.startActivity(new Intent(PluginApi.ACTION_RUN, myUri));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
