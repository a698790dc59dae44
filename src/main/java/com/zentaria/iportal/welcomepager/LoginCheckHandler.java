/*
 * Turns the result codes of AtyWelcomePager into navigation, on the thread whose looper it was
 * created on. A success message carries a CommonResult whose isOk chooses between the gesture
 * unlock screen and a logout to the login screen; the error codes show a network error toast.
 */
package com.zentaria.iportal.welcomepager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.LogoutHelper;
import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.lock.UnlockGesturePasswordActivity;

class LoginCheckHandler extends Handler {

	/**
	 * The activity whose dialog, background loader and navigation this handler drives.
	 */
	final AtyWelcomePager pager;

	LoginCheckHandler(final AtyWelcomePager page) {
		pager = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case AtyWelcomePager.GET_SUCCESS:
			// 如果为真则转跳到密码手势解锁界面

			pager.progressDialog.dismiss();
			// msg.obj must be a CommonResult for GET_SUCCESS; any other object throws
			// ClassCastException here.
			CommonResult commonResult = (CommonResult) msg.obj;
			// Values other than 1 and -1, a non-numeric or a missing isOk leave the user on the
			// page with the dialog closed.
			int isOk = 0;
			try {
				isOk = Integer.parseInt(commonResult.getIsOk());
			} catch (NumberFormatException e) {
				// not a known status
			}
			switch (isOk) {
			case 1:
				// For status 1 the msg field carries the user id, whose base info is loaded in the
				// background before the activity is left.
				String userId = commonResult.getMsg();
				pager.getUserBaseInfo(userId);
				// 手势登录
				pager.startActivity(new Intent(pager, UnlockGesturePasswordActivity.class)
						.setFlags(8));
				pager.finish();
				break;
			// Status -1 clears the session through LogoutHelper before opening the login screen.
			case -1:
				LogoutHelper helper = new LogoutHelper(pager, pager.app);
				helper.logout();
				Intent intent = new Intent(pager, AtyLogin.class);
				intent.setFlags(4);
				pager.startActivity(intent);
				pager.finish();
				break;
			}
			break;
		case AtyWelcomePager.GET_ERROR:
			pager.progressDialog.dismiss();
			DeviceUtil.showToast(pager, pager.getString(R.string.error_net_other));
			break;

		// Unlike GET_ERROR, this case leaves progressDialog as it is.
		case AtyWelcomePager.SERVER_ERROR:
			DeviceUtil.showToast(pager, pager.getString(R.string.error_net_other));
			break;
		default:
			break;
		}

	}
}
