// Stand-in for the FBReader engine's Android library settings (ZLAndroidLibrary): the battery level
// below which the screen may turn off (BatteryLevelToTurnScreenOffOption, named b in that build).
package org.geometerplus.zlibrary.ui.android.library;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;

public final class ZLAndroidLibrary {

	private static ZLAndroidLibrary ourInstance;

	public static ZLAndroidLibrary Instance() {
		return ourInstance;
	}

	public final ZLIntegerRangeOption b = new ZLIntegerRangeOption(0, 100, 50);

	public ZLAndroidLibrary() {
		ourInstance = this;
	}
}
