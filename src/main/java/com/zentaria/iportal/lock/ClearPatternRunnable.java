package com.zentaria.iportal.lock;

/**
 * Wipes the drawn pattern; posted with a delay so a wrong pattern stays visible for a moment.
 */
class ClearPatternRunnable implements Runnable {
	final LockPatternView view;

	ClearPatternRunnable(LockPatternView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.clearPattern();
	}
}
