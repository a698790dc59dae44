// Stand-in for the FBReader engine's UI helper (UIUtil): shows an error message by its key, from
// the app's string of that name, or else the engine's own text of it.
package org.geometerplus.android.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Collections;
import java.util.Map;

public final class UIUtil {

	/** The engine's own texts of the messages the app shows by key. */
	private static final Map<String, String> MESSAGES = Collections.singletonMap("textNotFound", "找不到要搜尋的文字。");

	public static void showErrorMessage(Context context, String resourceKey) {
		int id = context.getResources().getIdentifier(resourceKey, "string", context.getPackageName());
		Toast.makeText(context, id == 0 ? MESSAGES.getOrDefault(resourceKey, resourceKey) : context.getString(id), Toast.LENGTH_SHORT).show();
	}
}
