/*
 * Creates the user's passcode. The two password fields are trimmed and validated, then the
 * employee number, new password, device details and the default password from the intent go into
 * ServiceUrls.cfnpwUrl. PasswordUpdateRunnable sends the request on a new Thread with a fresh
 * ApiService while a progress dialog shows. SetPasswordHandler is built with this activity,
 * alongside two package-visible int codes.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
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

import java.net.URLEncoder;

/**
 * 此界面作为设置口令密码界面.
 */
public class AtySetPassword extends AtyBase implements OnClickListener {
	private TextView tv_version_code;
	private EditText et_set_phone_num;
	private Button set_password_login;
	private EditText set_password, set_repassword;
	ProgressDialog progressDialog;
	static final int SERVER_ERROR = 0;
	static final int SET_PASSWORD_SUCCESS = 1;
	Handler handler = new SetPasswordHandler(this);

	private void initView() {
		tv_version_code = (TextView) this.findViewById(R.id.tv_version_code);
		et_set_phone_num = (EditText) this.findViewById(R.id.et_set_phone_num);
		set_password_login = (Button) this.findViewById(R.id.set_password_login);
		set_password_login.setOnClickListener(this);
		set_password = (EditText) this.findViewById(R.id.et_set_password);
		set_repassword = (EditText) this.findViewById(R.id.et_reset_password);
		tv_version_code.setText(DeviceUtil.getVersionName(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_password_login:
			updatePassword();
			break;
		}
	}

	private void updatePassword() {
		// Both inputs are trimmed first, so surrounding spaces neither count toward the length nor
		// cause a mismatch.
		String _set_password = set_password.getText().toString().trim();
		String _set_repassword = set_repassword.getText().toString().trim();
		Boolean flag = checkEdit(_set_password, _set_repassword);
		if (flag) {
			// Kept in a field rather than a local, so the dialog stays reachable after this method
			// returns.
			progressDialog = new ProgressDialog(AtySetPassword.this);
			progressDialog.setMessage("正在創建口令密碼......");
			progressDialog.show();
			String empNo = app.getUserInfo().getEmpNo();
			// Seven values fill cfnpwUrl in this order: employee number, new password, an
			// encrypted empty value, encrypted device id, device model, unique id, and the
			// DefaultPWD extra. Each one is URL-encoded.
			String url = String.format(ServiceUrls.cfnpwUrl, URLEncoder.encode(DeviceUtil.encryptSafe(empNo)),
					URLEncoder.encode(DeviceUtil.encryptSafe(_set_password)), URLEncoder.encode(DeviceUtil.encryptSafe("")),
					URLEncoder.encode(DeviceUtil.getEncryptedDeviceId(AtySetPassword.this)),
					URLEncoder.encode(DeviceUtil.getDeviceModel(AtySetPassword.this)),
					URLEncoder.encode(DeviceUtil.getUniqueId(AtySetPassword.this)),
					URLEncoder.encode(DeviceUtil.encryptSafe(getIntent().getStringExtra("DefaultPWD"))));
			ApiService jsonAccount = new ApiService();
			// The request runs off the UI thread, and nothing here waits for its result.
			new Thread(new PasswordUpdateRunnable(AtySetPassword.this, jsonAccount, url)).start();
		}
	}

	/**
	 * 參數校驗
	 * 
	 * @param _set_password
	 * @param _set_repassword
	 * @return
	 */
	private Boolean checkEdit(String _set_password, String _set_repassword) {
		// Checks run in order and stop at the first failure, each showing its own toast: empty
		// password, empty repeat, fewer than six characters, then mismatch. For example, 12345
		// with 12345 fails the length rule, while 123456 with 123457 passes the length rule but
		// fails the match.
		if ("".equals(_set_password)) {
			ToastUtil.showToast(this, "密碼不能為空");
			return false;
		} else if ("".equals(_set_repassword)) {
			ToastUtil.showToast(this, "重複密碼不能為空");
			return false;
		} else {
			if (_set_password.length() < 6) {
				ToastUtil.showToast(this, "密碼不能小於六位");
				return false;
			} else {
				if (!_set_password.equals(_set_repassword)) {
					ToastUtil.showToast(this, "密碼和重複密碼不一致");
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		initView();
	}

	@Override
	public void onmygc() {
	}
}
