/*
 * Drives the resend countdown on AtyForgetPwd's get-dynamic-password button. Each tick disables
 * the button and shows the whole seconds left. On finish the button is enabled again with the
 * supplied label.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

class DynamicPwdCountDownTimer extends CountDownTimer {

	final AtyForgetPwd owner;
	private final String finishedText;

	DynamicPwdCountDownTimer(AtyForgetPwd owner, long millisInFuture,
							 long countDownInterval, String finishedText) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.finishedText = finishedText;
	}

	@Override
	public void onFinish() {
		// 重新启用动态密码获取按钮
		owner.forgetpwd_getdynamicpwd_tv.setEnabled(true);
		// 设置文字
		owner.forgetpwd_getdynamicpwd_tv.setText(finishedText);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 点击获取动态密码后获取按钮不可点击
		owner.forgetpwd_getdynamicpwd_tv.setEnabled(false);
		// 设置文字
		owner.forgetpwd_getdynamicpwd_tv
				.setText((millisUntilFinished / 1000 + "s後重試"));

	}
}
