/*
 * Runnable that, when the indicator has fading enabled, posts the indicator's fade runnable onto
 * the indicator's own message queue.
 */
package com.zentaria.iportal.welcomepager;

class IndicatorFadeStarter implements Runnable {

	final UnderlinePageIndicator indicator;

	IndicatorFadeStarter(final UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.mFades) {
			indicator.post(indicator.mFadeRunnable);
		}
	}
}
