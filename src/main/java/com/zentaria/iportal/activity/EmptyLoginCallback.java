/*
 * Agreement callback for the login screen; finishing the agreement triggers no action.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.AgreementCallback;

class EmptyLoginCallback implements AgreementCallback {
	final AtyLogin activity;
	EmptyLoginCallback(AtyLogin atyLogin) {
		this.activity = atyLogin;
	}

	@Override
	public void onFinished() {
		// 這裡不做任何事
	}
}
