/*
 * Deferred call that performs a click on the given SwitchButton.
 */
package com.zentaria.iportal.view;

final class SwitchClickRunnable implements Runnable {
	public void run() {
		view.performClick();
	}

	SwitchClickRunnable(SwitchButton button) {
		view = button;
	}

	final SwitchButton view;
}
