// Stand-in for the FBReader engine's main window (ZLAndroidApplicationWindow): the reader's text
// widget and the battery level it shows.
package org.geometerplus.zlibrary.ui.android.application;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public final class ZLAndroidApplicationWindow {

	private static ZLAndroidApplicationWindow ourInstance;

	/** The window of the running application. */
	public static ZLAndroidApplicationWindow Instance() {
		return ourInstance;
	}

	public ZLAndroidApplicationWindow() {
		ourInstance = this;
	}

	private ZLAndroidWidget myWidget;
	private int myBatteryLevel = 100;

	public ZLAndroidWidget getViewWidget() {
		return myWidget;
	}

	/** The reader's screen sets its widget here when it is made. */
	public void setViewWidget(ZLAndroidWidget widget) {
		myWidget = widget;
	}

	public int getBatteryLevel() {
		return myBatteryLevel;
	}

	/** Sets the battery level (setBatteryLevel in the engine's own names) and shows it. */
	public void a(int level) {
		myBatteryLevel = level;
		if (myWidget != null) {
			myWidget.repaint();
		}
	}
}
