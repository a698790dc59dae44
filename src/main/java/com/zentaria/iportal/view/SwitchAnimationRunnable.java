/*
 * Steps SwitchButton's animation, then passes itself to UiPoster.postToUi while mAnimating stays
 * true.
 */
package com.zentaria.iportal.view;

final class SwitchAnimationRunnable implements Runnable {
	public void run() {
		if (view.mAnimating) {
			view.doAnimation();
			UiPoster.postToUi(this);
		}
	}

	SwitchAnimationRunnable(SwitchButton button) {
		view = button;
	}

	final SwitchButton view;
}
