package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.VerifyCodeListener;

class PasswordInputCallback implements VerifyCodeListener {
	final AtyUserInfoModify activity;

	PasswordInputCallback(AtyUserInfoModify activity) {
		this.activity = activity;
	}

	@Override
	public void onCode(String code) {
		// The code is stored on the activity before saveWithPassword() is called.
		activity.modify_password = code;
		activity.saveWithPassword();
	}
}
