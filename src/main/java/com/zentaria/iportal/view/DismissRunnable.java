/*
 * Runnable that closes the given UpdateDialog; showMessage posts it with a two-second delay.
 */
package com.zentaria.iportal.view;

class DismissRunnable implements Runnable {
	final UpdateDialog dialog;

	DismissRunnable(UpdateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismissDialog();
	}
}
