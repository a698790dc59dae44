/*
 * Runnable that ServiceLauncher runs on a new thread; it launches IportalIntentService with an
 * empty intent and the launcher's context.
 */
package com.zentaria.iportal.service;

import android.content.Intent;

class LaunchTask implements Runnable {
	final ServiceLauncher launcher;

	LaunchTask(ServiceLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		IportalIntentService.launch(launcher.context, intent,
				"com.zentaria.iportal.service.IportalIntentService");
	}
}
