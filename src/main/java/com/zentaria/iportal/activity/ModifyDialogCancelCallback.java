/*
 * Implements VerifyCancelListener with an empty onCancel, so cancelling leaves the held activity
 * untouched.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.VerifyCancelListener;

class ModifyDialogCancelCallback implements VerifyCancelListener {
	final AtyUserInfoModify activity;

	ModifyDialogCancelCallback(AtyUserInfoModify activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}
}
