/*
 * Posted by showAutoClose: for type 1 it first starts a level lookup, then closes the dialog.
 */
package com.zentaria.iportal.view;

class AutoDismissTask implements Runnable {
	final PrizeDialog dialog;

	AutoDismissTask(PrizeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (dialog.type == 1) {
			new LevelInfoTask(dialog).execute("");
		}
		dialog.closeDialog();
	}
}
