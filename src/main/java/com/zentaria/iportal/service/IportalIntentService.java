package com.zentaria.iportal.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Started by ServiceLauncher whenever a screen resumes: makes sure the background IportalService,
 * which runs the offline data checks, is running.
 */
public class IportalIntentService extends IntentService {

	public IportalIntentService() {
		super("IportalIntentService");
	}

	/**
	 * Starts the service named by className with the given intent.
	 */
	public static void launch(Context context, Intent intent, String className) {
		intent.setClassName(context, className);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		startService(new Intent(this, IportalService.class));
	}
}
