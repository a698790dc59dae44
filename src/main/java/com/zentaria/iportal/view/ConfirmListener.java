/*
 * Callback pair for ConfirmDialog, one method per button, called before the dialog dismisses.
 */
package com.zentaria.iportal.view;

public interface ConfirmListener {
	public void onConfirm();
	public void onCancel();
}
