// Stand-in for the FBReader engine's search action: asks the reader's screen for its search box.
package org.geometerplus.android.fbreader;

import android.app.Activity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class SearchAction extends ZLApplication.ZLAction {

	private final Activity BaseActivity;

	public SearchAction(Activity baseActivity, FBReaderApp fbreader) {
		BaseActivity = baseActivity;
	}

	@Override
	protected void run() {
		BaseActivity.onSearchRequested();
	}
}
