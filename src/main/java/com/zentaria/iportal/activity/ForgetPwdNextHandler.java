/*
 * Handles the outcome of setting a new password on AtyForgetPwdNext, as posted by
 * SetNewPwdRunnable. Success branches on launchFlags and owner.first to decide between simply
 * closing the screen and continuing to gesture password setup. Failures dismiss the progress
 * dialog and show either the server's Msg or a generic error string.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.lock.CreateGesturePasswordActivity;

class ForgetPwdNextHandler extends Handler {

    final AtyForgetPwdNext owner;

	ForgetPwdNextHandler(AtyForgetPwdNext owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyForgetPwdNext.SETPWD_SUCCESS:
			owner.progressDialog.dismiss();

			// launchFlags 5 only closes the screen; otherwise a first-time user is saved as
			// the current user, base info is requested and gesture password creation opens with
			// FLAGS 5.
			switch (owner.launchFlags) {
			case AtyForgetPwdNext.SETPWD_SETING_FLAG:
				DeviceUtil.showToast(owner, owner.getString(R.string.iportal_set_new_password));
				AppLog.debug(getClass(),owner.first+"        -----           ");
				owner.finish();
				break;
			default:
				DeviceUtil.showToast(owner, owner.getString(R.string.iportal_set_new_password));
				// A returning user gets the toast and the screen closes, and no user id is stored.
				if (owner.first) {
					SettingsStore.setUserId(owner, owner.accountNo);
					owner.getUserBaseInfo();
					Intent intent = new Intent(owner, CreateGesturePasswordActivity.class);
					intent.putExtra("FLAGS", 5);
					owner.startActivity(intent);
					owner.finish();
				} else {
					owner.finish();
				}
				break;
			}
			break;

		case AtyForgetPwdNext.SETPWD_ERROR:
			owner.progressDialog.dismiss();
			// The text comes from owner.commonResult rather than msg.obj. SetNewPwdRunnable fills
			// that same object before posting, so both hold the server's Msg.
			DeviceUtil.showToast(owner, owner.commonResult.getMsg());
			break;

		case AtyForgetPwdNext.SERVER_ERROR:
			owner.progressDialog.dismiss();
			DeviceUtil.showToast(owner, owner.getString(R.string.iportal_exceptionMessage));
			break;
		default:
			break;
		}
	}
}
