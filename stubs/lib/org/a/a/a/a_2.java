// Stand-in for the push library's date helper, under its short name org.a.a.a.a_2: the current time
// as text, which PushClient shows in a general push notification.
package org.a.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class a_2 {

	/** The current local time as "yyyy-MM-dd HH:mm:ss". */
	public static String a() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
