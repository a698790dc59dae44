/*
 * Fades the indicator's underline by lowering its paint alpha by mFadeBy, redrawing, and reposting
 * itself every 30 ms until alpha reaches zero.
 */
package com.zentaria.iportal.welcomepager;

class IndicatorFadeTask implements Runnable {

	final UnderlinePageIndicator indicator;

	IndicatorFadeTask(final UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.mFades) {
			// Clamped at 0, so alpha 20 with a step of 51 becomes 0 and the repost loop stops.
			final int alpha = Math.max(indicator.mPaint.getAlpha() - indicator.mFadeBy, 0);
			indicator.mPaint.setAlpha(alpha);
			indicator.invalidate();
			if (alpha > 0) {
				indicator.postDelayed(this, 30L);
			}
		}
	}
}
