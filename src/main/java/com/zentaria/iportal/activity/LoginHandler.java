/*
 * Applies the login activity's request results to the screen, and each handled message first
 * dismisses the progress dialog. Depending on the message type it refreshes the captcha, shows
 * toasts, switches the code field between numeric and password input, or saves the user id, starts
 * loading user info and moves on to the gesture or forgotten-password screens. Most replies arrive
 * in msg.obj as CommonResult, and their IsOk string picks the branch. CHECK_DYNAMIC_SUCCESS
 * instead reads the activity's commonResult field, which the worker filled in.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.LogoutHelper;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.bean.TNoticeInfo;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.lock.CreateGesturePasswordActivity;

import java.util.List;

class LoginHandler extends Handler {
	final AtyLogin activity;

	LoginHandler(AtyLogin atyLogin) {
		this.activity = atyLogin;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyLogin.SERVER_ERROR:
			activity.progressDialog.dismiss();
			// A failed request also refreshes the captcha image, as a wrong dynamic code does in
			// case 0 below.
			activity.login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
			DeviceUtil.showToast(activity, activity.getResources().getString(R.string.toast_network_anomaly));
			break;
		case AtyLogin.CHECK_DYNAMIC_SUCCESS:
			// The account is trimmed and upper-cased here, so the saved user id and the comparison
			// in case 2 use the same form; for example " ab12 " becomes "AB12".
			activity.login_account_text = activity.login_account_et.getText().toString().trim().toUpperCase();
			LogoutHelper helper = new LogoutHelper(activity, activity.app);
			activity.progressDialog.dismiss();
			// IsOk is parsed as an integer; any value other than 0, 1 or 2 matches no case, so
			// only the dialog is closed.
			switch (Integer.parseInt(activity.commonResult.getIsOk())) {

			case 0:
				activity.login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
				DeviceUtil.showToast(activity, activity.commonResult.getMsg());
				break;
			case 1:
				// Case 1 always logs out before saving the new user id, then opens gesture setup
				// with FLAGS 7 and the typed dynamic code as DefaultPWD.
				helper.logout();
				SettingsStore.setUserId(activity, activity.login_account_text);
				activity.getUserBaseInfo();
				Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
				intent.putExtra("FLAGS", 7);
				intent.putExtra("DefaultPWD", activity.login_dynamiccode_text);
				activity.startActivity(intent);
				// finish() removes the login screen from the back stack, so Back from gesture
				// setup does not return to it.
				activity.finish();
				break;
			case 2:
				// Case 2 calls logout only when a different user id was saved before; when no id
				// is saved, or it is the same account, logout is skipped.
				String userId = SettingsStore.getUserId(activity);
				if (!TextUtils.isEmpty(userId)) {
					if (!userId.equals(activity.login_account_text)) {
						helper.logout(); // 登入賬號與上次登入的賬號不匹配時，清除舊賬號的信息
					}
				}
				SettingsStore.setUserId(activity, activity.login_account_text);
				activity.getUserBaseInfo();
				activity.startActivity(new Intent(activity, CreateGesturePasswordActivity.class).putExtra("FLAGS", 5));
				activity.finish();
				break;

			}
			break;
		case AtyLogin.GET_BASEINFO_SUCCESS:
			activity.progressDialog.dismiss();
			break;
		case AtyLogin.IS_USER_FIRST_LOGIN_SUCCESS:
			activity.progressDialog.dismiss();
			CommonResult result = (CommonResult) msg.obj;
			// IsOk 0 and 2 both switch the code field to digits and show the get-code button, and
			// 0 also toasts the server message; 1 switches to hidden text input and hides the
			// button.
			switch (Integer.valueOf(result.getIsOk())) {
			case 0:
				activity.login_dynamiccode_et.setInputType(InputType.TYPE_CLASS_NUMBER);
				activity.login_dynamiccode_et.setHint("請輸入動態驗證碼");
				activity.get_dynamic_paw.setVisibility(View.VISIBLE);
				ToastUtil.showToast(activity, result.getMsg());
				break;
			case 1:
				activity.login_dynamiccode_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				activity.get_dynamic_paw.setVisibility(View.GONE);
				break;
			case 2:
				activity.login_dynamiccode_et.setInputType(InputType.TYPE_CLASS_NUMBER);
				activity.login_dynamiccode_et.setHint("請輸入動態驗證碼");
				activity.get_dynamic_paw.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case AtyLogin.MOBILE_TYPE_RESULT:
			activity.progressDialog.dismiss();
			CommonResult mobileTypeResult = (CommonResult) msg.obj;
			// LoginCheckRunnable sends only IsOk 0 and 2 here; 2 shows the first notice returned
			// by queryNoticeInfos("1") as a long toast, and an empty or null list shows nothing.
			switch (Integer.valueOf(mobileTypeResult.getIsOk())) {
			case 2:
				PortalLocalDao database = new PortalLocalDao(activity);
				List<TNoticeInfo> list = database.queryNoticeInfos("1");
				if (list != null && !list.isEmpty()) {
					AppLog.verbose("電信找回密碼提示信息========" + list.get(0).getContent());
					ToastUtil.showLongToast(activity, list.get(0).getContent());
				}
				break;
			case 0:
				ToastUtil.showToast(activity, mobileTypeResult.getMsg());
				break;
			}
			break;
		case AtyLogin.GET_DYNAMIC_SUCCESS:
			activity.progressDialog.dismiss();
			activity.resetTextView();
			CommonResult dynamicResult = (CommonResult) msg.obj;
			// For IsOk "0" the message is only toasted; any other value stores NextAction as
			// dynamicMessageId, which CHECK_SUCCESS later passes to the next screen.
			if (dynamicResult.getIsOk().equals("0")) {
				DeviceUtil.showToast(activity, dynamicResult.getMsg());
			} else {
				activity.dynamicMessageId = dynamicResult.getNextAction();
				ToastUtil.showToast(activity, dynamicResult.getMsg());
			}
			break;
		case AtyLogin.CHECK_SUCCESS:
			activity.progressDialog.dismiss();
			// Passes the upper-cased account, the saved dynamicMessageId, the typed dynamic code
			// and first=true to the forgotten-password follow-up screen, then closes the login
			// screen.
			Intent intent = new Intent(activity, AtyForgetPwdNext.class);
			intent.putExtra("accountNo", activity.login_account_text);
			intent.putExtra("dynamicMessageId", activity.dynamicMessageId);
			intent.putExtra("flag_networkType", "1");
			intent.putExtra("forgetpwd_dynamicpwd_et_str", activity.login_dynamiccode_text);
			intent.putExtra("first", true); //首次登入
			activity.startActivity(intent);
			activity.finish();
			break;
		case AtyLogin.CHECK_ERROR:
			activity.progressDialog.dismiss();
			// The worker attaches the activity's commonResult, already updated with the server's
			// Msg.
			CommonResult errorResult = (CommonResult) msg.obj;
			ToastUtil.showToast(activity, errorResult.getMsg());

			break;
		}
	}
}
