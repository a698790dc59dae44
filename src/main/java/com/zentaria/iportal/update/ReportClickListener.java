/*
 * Report button of the crash dialog: starts SubmitRunnable on a new thread to send the report URL,
 * sleeps one second, then calls App.exitApp.
 */
package com.zentaria.iportal.update;

import android.content.DialogInterface;

import com.zentaria.iportal.app.App;

class ReportClickListener implements DialogInterface.OnClickListener {
	final CrashHandler handler;
	private final String report;

	ReportClickListener(CrashHandler handler, String report) {
		this.handler = handler;
		this.report = report;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(new SubmitRunnable(handler, this.report)).start();

		try {
			// exitApp runs only if this sleep is not interrupted.
			Thread.sleep(1000);
			App.getInstance().exitApp();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
