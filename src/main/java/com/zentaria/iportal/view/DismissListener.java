/*
 * Callback that CancelReasonDialog invokes when its cancel button is pressed, before it dismisses.
 */
package com.zentaria.iportal.view;

public interface DismissListener {
	public void onDismiss();
}
