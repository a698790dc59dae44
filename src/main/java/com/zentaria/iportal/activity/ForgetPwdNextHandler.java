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
		// what 1 is success, 2 a refusal whose text comes from commonResult, 3 a general failure.
		switch (msg.what) {
		case 1:
			owner.progressDialog.dismiss();

			// SUCESS_TO_WHERE 5 only closes the screen; otherwise a first-time user is saved as
			// the current user, base info is requested and gesture password creation opens with
			// FLAGS 5.
			switch (owner.SUCESS_TO_WHERE) {
			case 5:
				DeviceUtil.showToast(owner, owner.getString(R.string.iportal_set_new_password));
				AppLog.debug(getClass(),owner.first+"        -----           ");
				owner.finish();
				break;
			default:
				DeviceUtil.showToast(owner, owner.getString(R.string.iportal_set_new_password));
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

		case 2:
			owner.progressDialog.dismiss();
			DeviceUtil.showToast(owner, owner.commonResult.getMsg());
			break;

		case 3:
			owner.progressDialog.dismiss();
			DeviceUtil.showToast(owner, owner.getString(R.string.iportal_exceptionMessage));
			break;
		default:
			break;
		}
	}
}
