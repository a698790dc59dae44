/*
 * Deferred call that sets the given SwitchButton to the checked state captured at construction.
 */
package com.zentaria.iportal.view;

class SwitchCheckRunnable implements Runnable {
	SwitchCheckRunnable(SwitchButton view, boolean checked) {
		this.view = view;
		this.checked = checked;
	}

	@Override
	public void run() {
		view.setChecked(checked);
	}

	final SwitchButton view;
	private final boolean checked;
}
