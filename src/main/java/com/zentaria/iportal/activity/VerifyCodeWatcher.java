/*
 * Watches the captcha field and acts only when its text is exactly four characters. A match with
 * the current captcha code starts the first-login check if the network is up, or opens an OK
 * dialog if it is not. A mismatch shows a toast.
 */
package com.zentaria.iportal.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.view.OkDialog;

class VerifyCodeWatcher implements TextWatcher {
	final AtyLogin activity;

	VerifyCodeWatcher(AtyLogin atyLogin) {
		this.activity = atyLogin;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str = s.toString();
		// Text of any other length does nothing, so a fifth character after a wrong code brings no
		// new toast; the comparison with the code is case-sensitive.
		if (str.length() == 4) {
			if (str.equals(CaptchaGenerator.getInstance().getCode())) {
				if (SettingsStore.isNetworkState(activity)) {
					activity.isUserFirstLogin();
				} else {
					new OkDialog(activity).show(); //無網絡提示
				}
			} else {
				DeviceUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.inputing_verification_code));
			}
		}
	}
}
