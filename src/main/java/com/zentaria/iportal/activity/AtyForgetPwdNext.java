/*
 * Runs the second step of a password reset: the user types a new password twice, and the request
 * is sent with data passed in the launching intent. onCreate binds views and then initData reads
 * the account, flags and "first" extra. On submit, createNewPwd checks the network, then non-empty
 * fields, a minimum length of 6 and a match, builds the reset URL and runs it on a new Thread.
 * Fields are package-private so the handler and runnables given this activity can use them.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 重新设置密码页面
 */
public class AtyForgetPwdNext extends AtyBase implements OnClickListener {

	private TextView title;
	private Button btn_back;
	private TextView tv_version_code;
	/**
	 * Copied from the launching intent in initData.
	 */
	int launchFlags;
	boolean first;
	String accountNo;
	CommonResult commonResult;
	ProgressDialog progressDialog;
	ApiService jsonAccount;
	private String deviceId;
	private EditText forgetpwd_confirmnewpwd_et;
	private String forgetpwd_confirmnewpwd_et_str;
	private EditText forgetpwd_newpwd_et;
	private String forgetpwd_newpwd_et_str;
	private Button forgetpwd_lastsubmit_bt;
	static final int SETPWD_SUCCESS = 1;
	static final int SETPWD_ERROR = 2;
	static final int SERVER_ERROR = 3;
	protected static final int GET_BASEINFO_SUCCESS = 6;
	public static final int SETPWD_SETING_FLAG = 5;

	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPwdNextHandler(this);

	/**
	 * 修改密码
	 */
	private void createNewPwd() {

		Boolean networkOk = SettingsStore.isNetworkState(this);

		forgetpwd_newpwd_et_str = forgetpwd_newpwd_et.getText().toString()
				.trim();
		forgetpwd_confirmnewpwd_et_str = forgetpwd_confirmnewpwd_et.getText()
				.toString().trim();

		if (networkOk) {
			Boolean result1 = CheckInputIsEmpty(forgetpwd_newpwd_et_str,
					forgetpwd_confirmnewpwd_et_str);

			// Checks run in order (empty, length, match); each failure shows its own error and
			// stops the chain.
			if (result1 && CheckPassWordLength(forgetpwd_newpwd_et_str)
					&& CheckOldNewPWD(forgetpwd_newpwd_et_str,
							forgetpwd_confirmnewpwd_et_str)) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(getString(R.string.set_selfcode_next));
				progressDialog.show();

				// Account and confirmed password are encrypted and URL-encoded, and the confirmed
				// password equals the new one once CheckOldNewPWD has passed. Message id and
				// network flag go in from the intent without URL encoding. The SMS code is
				// encrypted and encoded, followed by device data, each encoded.
				String setNewPwd = String.format(ServiceUrls.snpwdnUrl,
						URLEncoder.encode(DeviceUtil.encryptSafe(accountNo)),
						URLEncoder.encode(DeviceUtil
								.encryptSafe(forgetpwd_confirmnewpwd_et_str)),
						getIntent().getStringExtra("dynamicMessageId"),
						getIntent().getStringExtra("flag_networkType"),
						URLEncoder
								.encode(DeviceUtil
										.encryptSafe(getIntent()
												.getStringExtra(
														"forgetpwd_dynamicpwd_et_str"))),
						URLEncoder.encode(DeviceUtil.getOsType()),
						URLEncoder.encode(DeviceUtil.getImei(this)),
						URLEncoder.encode(DeviceUtil.getDeviceModel(this)),
						URLEncoder.encode(DeviceUtil.getOsVersion()), // 客户机操作系统版本
						URLEncoder.encode(DeviceUtil.getAppVersion(this)), // 客户端版本号
						URLEncoder.encode(DeviceUtil.getEmptyToken(this)));
				Thread setNewPwdThread = new Thread(new SetNewPwdRunnable(this,setNewPwd));
				setNewPwdThread.start();
			}
		} else {
			OkDialog dialog = new OkDialog(this);
			dialog.show();
		}

	}

	/**
	 * 检验输入的密码长度是否有效
	 * 
	 * @param pwdString
	 * @return
	 */
	private Boolean CheckPassWordLength(String pwdString) {
		Boolean result = false;

		// Length is counted after the trim, so "abc12" (5) is rejected and "abc123" (6) passes.
		if (pwdString.length() < 6) {
			DeviceUtil.showError(getString(R.string.password_length_is_short),
					forgetpwd_newpwd_et);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 获取用戶相关信息
	 */
	final void getUserBaseInfo() {
		ApiService jsonAccount = new ApiService();
		// Unlike the password request, this runs on the shared executorService.
		executorService.submit(new ForgetPwdUserFetchTask(this, jsonAccount));
	}

	/**
	 * Despite the name, the first argument is the new password and the second the confirmation;
	 * each is toasted separately when empty.
	 */
	private boolean CheckInputIsEmpty(String accountNo, String pwd) {
		boolean result = false;
		if (TextUtils.isEmpty(accountNo)) {
			ToastUtil.showToast(this,
					getResources().getString(R.string.account_pwd_empty_tip));
			return result;
		} else if (TextUtils.isEmpty(pwd)) {
			ToastUtil
					.showToast(
							this,
							getResources().getString(
									R.string.change_pwd_two_empty_tip));
			return result;
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * 检验两次输入的新密码是否一致
	 * 
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 */
	private Boolean CheckOldNewPWD(String oldPwd, String newPwd) {
		// Despite the parameter names, this compares the new password with its confirmation using
		// an exact TextUtils.equals.
		if (TextUtils.equals(oldPwd, newPwd)) {
			return true;
		} else {
			DeviceUtil.showError(getString(R.string.equal_forgetpwd_newpwd),
					forgetpwd_confirmnewpwd_et);
		}

		return false;
	}
	
	private void initView(){
		title = (TextView) findViewById(R.id.tv_title);
		title.setText(getString(R.string.account_forgetpwdnext_title));
		tv_version_code = (TextView) findViewById(R.id.tv_version_code);
		tv_version_code.setText(DeviceUtil.getVersionName(this));
		forgetpwd_newpwd_et = (EditText) findViewById(R.id.forgetpwd_newpwd_et);
		forgetpwd_confirmnewpwd_et = (EditText) findViewById(R.id.forgetpwd_confirmnewpwd_et);
		forgetpwd_lastsubmit_bt = (Button) findViewById(R.id.forgetpwd_lastsubmit_bt);
		forgetpwd_lastsubmit_bt.setOnClickListener(this);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
	}
	
	public void initData() {
		jsonAccount = new ApiService();
		deviceId = DeviceUtil.getEncryptedDeviceId(this);
		commonResult = new CommonResult();
		// createNewPwd uses this value, so initData must run before any submit tap; onCreate calls
		// it right after initView.
		accountNo = this.getIntent().getStringExtra("accountNo");
		launchFlags = this.getIntent().getFlags();
		first = this.getIntent().getBooleanExtra("first", false);
	}

	/**
	 * 控件点击事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.forgetpwd_lastsubmit_bt:
			createNewPwd();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_forgetpwd_next);
		initView();
		initData();
	}

	@Override
	public void onmygc() {
		
	}
	
}
