// Stand-in for the FBReader engine's Android application class (ZLAndroidApplication; the
// build that the app was made with names it a_2): it makes the engine's library and main window.
package org.geometerplus.zlibrary.ui.android.c;

import android.app.Application;

import org.geometerplus.zlibrary.ui.android.application.ZLAndroidApplicationWindow;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

public class a_2 extends Application {

	public ZLAndroidApplicationWindow myMainWindow;

	@Override
	public void onCreate() {
		super.onCreate();
		new ZLAndroidLibrary();
		myMainWindow = new ZLAndroidApplicationWindow();
	}
}
