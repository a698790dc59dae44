/*
 * Receives results posted by the forgotten-password workers and updates AtyForgetPwd.
 * NetWorkCheckRunnable leads to GETNETWORK_SUCCESS, which records flag_networkType.
 * SendMessageRunnable leads to GET_DYNAMIC_SUCCESS, which starts the resend countdown and keeps
 * the message id. AccountUpdateRunnable leads to CHECK_DYNAMIC_SUCCESS or CHECK_DYNAMIC_ERROR.
 * Every handled case dismisses owner.progressDialog, so it must be non-null before any request is
 * posted.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.bean.TNoticeInfo;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.view.OkDialog;

import java.util.List;

/**
 * UI-thread side of the forgotten-password flow.
 */
class ForgetPwdHandler extends Handler {

	final AtyForgetPwd owner;

	ForgetPwdHandler(AtyForgetPwd owner) {
		this.owner = owner;
	}

	/**
	 * Counts this request before choosing the wait. The first and second sends wait 60 s and the
	 * third and later wait 180 s, each ticking every 1000 ms. The counter only grows here.
	 */
	private void scheduleCountDown() {
		owner.reqDynamicPwdTimes++;
		// 请求三次及以上等待三分钟，否则等待一分钟
		if (owner.reqDynamicPwdTimes >= 3)
			owner.countTextDownTimer(
					180000L,
					1000L);
		else if (owner.reqDynamicPwdTimes < 3
				&& owner.reqDynamicPwdTimes > 0)
			owner.countTextDownTimer(
					60000L,
					1000L);

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyForgetPwd.GET_DYNAMIC_SUCCESS:
			owner.progressDialog.dismiss();
			// The countdown starts even when the send result has IsOk "0".
			scheduleCountDown();
			owner.sendMsgResult = (CommonResult) msg.obj;
            // IsOk "0" is a failed send; otherwise NextAction is kept as dynamicMessageId and later
            // passed on to AtyForgetPwdNext.
            if(owner.sendMsgResult.getIsOk().equals("0")){
				DeviceUtil.showToast(owner.getApplicationContext(), owner.sendMsgResult.getMsg());
            }else{
    			// 动态密码短信发送成功后TextView显示
    			owner.forgetpwd_showMessage_tv.setText(owner.sendMsgResult.getMsg()
    					+ owner.getString(R.string.skp_forget_code_message));
    			owner.forgetpwd_showMessage_tv.setVisibility(View.VISIBLE);
            	//给开证号赋值
    			owner.dynamicMessageId = owner.sendMsgResult.getNextAction();
            }
			break;
		case AtyForgetPwd.CHECK_DYNAMIC_SUCCESS:
			// 进入设置新密码界面
			owner.progressDialog.dismiss();
			// Stops the resend countdown, which would otherwise keep ticking on this screen's
			// button after finish.
			owner.cancelCountTextDownTimer();
			Intent mIntent = new Intent();
			// Copies the current intent's flags, so AtyForgetPwdNext is launched with the same
			// flags this screen received.
			mIntent.setFlags(owner.getIntent().getFlags());
			// These four extras carry the account, the network type from the phone-type check, the
			// NextAction saved when the SMS was sent, and the entered dynamic password.
			mIntent.putExtra("accountNo", owner.forgetpwd_account_et_str);
			mIntent.putExtra("flag_networkType", owner.flag_networkType);
			mIntent.putExtra("dynamicMessageId", owner.dynamicMessageId);
			mIntent.putExtra("forgetpwd_dynamicpwd_et_str",
					owner.forgetpwd_dynamicpwd_et_str);
			mIntent.setClass(owner, AtyForgetPwdNext.class);
			owner.startActivity(mIntent);
			owner.finish();
			break;
		case AtyForgetPwd.CHECK_DYNAMIC_ERROR:
			owner.progressDialog.dismiss();
			owner.commonResult = (CommonResult) msg.obj;
			DeviceUtil.showToast(owner.getApplicationContext(),
					owner.commonResult.getMsg());
			break;
		case AtyForgetPwd.SERVER_ERROR:
			owner.progressDialog.dismiss();
			DeviceUtil.showToast(owner, owner.getString(R.string.iportal_exceptionMessage));
			break;
		case AtyForgetPwd.GETNETWORK_SUCCESS:
			owner.progressDialog.dismiss();
			// 获取输入法管理对象
			InputMethodManager imm = (InputMethodManager) owner
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard opened for the captcha field before the result is shown.
			imm.hideSoftInputFromWindow(owner.forgetpwd_securitycode_et
					.getWindowToken(), 0);
			owner.netWorkResult = (CommonResult) msg.obj;

			// 收到自身消息成功
			if (owner.netWorkResult != null) {

				String netWorkResultStatus = owner.netWorkResult.getIsOk();
				// Status "1" only records the network type and leaves the dynamic-password button
				// visible. A status other than "0", "1" or "2" changes nothing beyond the
				// dismissed dialog and hidden keyboard.
				if (netWorkResultStatus.equals("1")) {
					// 非电信手机点击获取动态密码按钮后的处理
					owner.flag_networkType = "1";
				} else if (netWorkResultStatus.equals("2")) {
					// 电信用户点击获取动态密码时的提示信息
					owner.progressDialog.dismiss();
					// For "2" the dynamic-password button is hidden, and a local notice may
					// replace the message text.
					owner.flag_networkType = "2";
					DeviceUtil.showToast(owner, "驗證信息正確");
					TextView obtainDPButton = owner.forgetpwd_getdynamicpwd_tv;
					obtainDPButton.setVisibility(View.GONE);

					// 电信用户点击获取动态密码按钮后的处理
					PortalLocalDao portalLocalDao = new PortalLocalDao(owner);
					// Reads local notices of type "1" and shows the first one's content, if there
					// is one.
					List<TNoticeInfo> telList = portalLocalDao
							.queryNoticeInfos("1");
					if (telList != null && !telList.isEmpty()) {
						AppLog.verbose("电信找回密码提示信息========" + telList.get(0).getContent());
						owner.forgetpwd_showMessage_tv.setText(telList.get(0).getContent());
						owner.forgetpwd_showMessage_tv.setVisibility(View.VISIBLE);
					}
				} else if (netWorkResultStatus.equals("0")) {
					// A "0" reply also draws a new captcha. ForgetPwdCodeWatcher therefore
					// compares the next four characters against the new code.
					owner.progressDialog.dismiss();
					// 收到验证信息有误返回结果后创建新的验证码
					owner.forgetpwd_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
					DeviceUtil.showToast(owner, owner.netWorkResult.getMsg());
				}
				// Returning skips the OkDialog fallback below, which runs only when netWorkResult
				// is null.
				return;
			}
			// 未能连接，检测手机网络
			owner.progressDialog.dismiss();
            new OkDialog(owner).show();
			break;
		default:
			break;
		}
	}
}
