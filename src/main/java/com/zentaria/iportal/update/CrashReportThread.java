/*
 * Saves the crash report and shows the report dialog on a fresh thread. Looper.prepare comes first
 * so the dialog has a looper, and loop keeps the thread running its events.
 */
package com.zentaria.iportal.update;

import android.os.Looper;

import java.io.File;

class CrashReportThread extends Thread {
	final CrashHandler handler;
	private final String report;

	CrashReportThread(CrashHandler handler, String report) {
		this.handler = handler;
		this.report = report;
	}

	@Override
	public void run() {
		Looper.prepare();
		File file = handler.saveToFile(report);
		handler.showReportDialog(handler.context, report, file);
		Looper.loop();
	}
}
