/*
 * Counts elapsed milliseconds on a background thread until the count reaches the indicator's
 * fadeOutTime. Then, on the UI thread, it loads the platform fade-out animation and starts it on
 * the indicator with the indicator's listener attached. reset() lets new scrolls restart the
 * countdown.
 */
package com.zentaria.android.widget;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class FadeOutTask extends AsyncTask<Void, Void, Void> {
	
	private int ms = 0;
	
	volatile boolean running = true;
	
	final CircleFlowIndicator indicator;
	
	FadeOutTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}
	
	protected Void runTimer(Void... params) {
		
		while (running) {
			try {
				// Each tick sleeps about one millisecond, so the fade starts no sooner than
				// fadeOutTime ms after the last reset.
				Thread.sleep(1);
				synchronized (this) {
					ms++;
					// reset() zeroes the count under the same lock, so a scroll restarts the full
					// countdown without racing this increment.
					if (ms == indicator.fadeOutTime) {
						running = false;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Reset the timer
	 */
	public synchronized void reset() {
		ms = 0;
	}
	
	protected void startFadeOut(Void result) {
		// start fade out animation		
		indicator.animation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
		indicator.animation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.animation);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return runTimer(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		startFadeOut(result);
	}
}
