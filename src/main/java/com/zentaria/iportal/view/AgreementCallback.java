/*
 * Notified by AgreementSubmitTask once the server answers the terms submission.
 */
package com.zentaria.iportal.view;

public interface AgreementCallback {

	void onFinished();
	
}
