/*
 * Receives AgentInputDialog's cancel-button press, just before the dialog dismisses.
 */
package com.zentaria.iportal.view;

public interface CancelCallback {

	void onCancel();

}
