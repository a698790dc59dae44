// Stand-in for the FBReader engine's UI helper (UIUtil): shows an error message by its key, from
// the app's string of that name.
package org.geometerplus.android.util;

import android.content.Context;
import android.widget.Toast;

public final class UIUtil {

	public static void showErrorMessage(Context context, String resourceKey) {
		int id = context.getResources().getIdentifier(resourceKey, "string", context.getPackageName());
		Toast.makeText(context, id == 0 ? resourceKey : context.getString(id), Toast.LENGTH_SHORT).show();
	}
}
