// Stand-in for the analytics agent that the app ships under the short name com.b.a.b_2 (static
// calls only: events, page and session tracking, a few switches). Analytics is left out of this
// build, so every member is a no-op and nothing is sent anywhere.
package com.b.a;

import android.content.Context;

public class b_2 {

	/** Records an event with its label (eventId "click" from AtyBaseLock and FrgBase). */
	public static void a(Context context, String eventId, String label) {
	}

	/** Debug switch. */
	public static void c(boolean enabled) {
	}

	/** Activity duration tracking switch. */
	public static void b(boolean enabled) {
	}

	/** Crash catching switch. */
	public static void a(boolean enabled) {
	}

	/** Session continue interval in milliseconds. */
	public static void a(long millis) {
	}

	/** Refreshes the online settings when an activity is created. */
	public static void c(Context context) {
	}

	/** Activity resumed. */
	public static void b(Context context) {
	}

	/** Activity paused. */
	public static void a(Context context) {
	}

	/** Page shown. */
	public static void a(String pageName) {
	}

	/** Page hidden. */
	public static void b(String pageName) {
	}

	/** Called before the process is killed. */
	public static void d(Context context) {
	}
}
