/*
 * Launches IportalIntentService off the caller's thread by starting a new thread that runs a
 * LaunchTask.
 */
package com.zentaria.iportal.service;

import android.content.Context;

public class ServiceLauncher {
	Context context;

	public ServiceLauncher(Context context) {
		this.context = context;
	}

	public void launch() {
		new Thread(new LaunchTask(this)).start();
	}

}
