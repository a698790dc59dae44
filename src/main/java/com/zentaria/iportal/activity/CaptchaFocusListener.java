/*
 * Each time the watched view gains focus, the login captcha image is replaced with a newly
 * generated bitmap; losing focus changes nothing.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import com.zentaria.iportal.api.CaptchaGenerator;

/** 驗證碼獲取焦點時更新 */
class CaptchaFocusListener implements View.OnFocusChangeListener {
	final AtyLogin activity;

	CaptchaFocusListener(AtyLogin atyLogin) {
		this.activity = atyLogin;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
		}
	}
}
