/*
 * Watches AtyForgetPwd's captcha field and acts only when the text is exactly four characters. A
 * match with CaptchaGenerator's current code starts the phone-type lookup when the device has a
 * network, and otherwise shows OkDialog. A mismatch shows a toast instead.
 */
package com.zentaria.iportal.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.view.OkDialog;

class ForgetPwdCodeWatcher implements TextWatcher {

	final AtyForgetPwd owner;

	ForgetPwdCodeWatcher(AtyForgetPwd owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The comparison is case-sensitive. Longer or shorter input does nothing, so the check
		// runs again each time the length comes back to four.
		String input = s.toString();
		// 够四位去看验证码
		if (input.length() == 4) {
			// 验证码跟用户输入相一同
			if (input.equals(CaptchaGenerator.getInstance()
					.getCode())) {
				// 检测手机是否有联网，有则读取手机并执行操作
				if (SettingsStore.isNetworkState(owner)) {
					owner.getPhoneNumType();
				} else {
					new OkDialog(owner).show();
				}
			} else {
				DeviceUtil.showToast(owner.getApplicationContext(),
						owner.getString(R.string.iportal_vs_net_not_right));
			}

		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
