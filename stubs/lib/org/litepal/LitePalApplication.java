// Stand-in for LitePal 1.x's org.litepal.LitePalApplication: holds the application context that the
// DataSupport stand-in opens its database with. App.onCreate registers it through initialize.
package org.litepal;

import android.content.Context;

public class LitePalApplication {

	private static Context sContext;

	public static void initialize(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		if (sContext == null) {
			throw new IllegalStateException("Application context is null: call LitePalApplication.initialize(context) first");
		}
		return sContext;
	}
}
