/*
 * Receives the trimmed reason text that CancelReasonDialog collects on confirm.
 */
package com.zentaria.iportal.view;

public interface ReasonListener {
	public void onReason(String reasonStr);
}
