package com.zentaria.iportal.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts this app's started activities, so AtyBaseLock can tell at onStop whether another of its
 * screens is in front.
 */
class StartedActivityCounter implements Application.ActivityLifecycleCallbacks {

	private final App app;

	StartedActivityCounter(App app) {
		this.app = app;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		app.startedActivities++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		app.startedActivities--;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
