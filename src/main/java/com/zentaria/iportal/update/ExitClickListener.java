/*
 * Exit button of the crash dialog: dismisses the dialog, calls App.exitApp, then kills the process
 * and calls System.exit(1).
 */
package com.zentaria.iportal.update;

import android.content.DialogInterface;

import com.zentaria.iportal.app.App;

class ExitClickListener implements DialogInterface.OnClickListener {
	final CrashHandler handler;

	ExitClickListener(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		App.getInstance().exitApp();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}
}
