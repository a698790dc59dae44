/*
 * Settings screen whose rows open the login password, gesture password, device lock and about
 * screens, plus an exit button. Exit first shows a ConfirmDialog, whose choice is handled by
 * SettingDialogCallback. userLoginOut has two paths. If the application holds user info, it builds
 * a logout URL and runs LogoutRunnable on executorService. Otherwise it logs out locally, opens
 * the login screen and closes activities. The progress dialog and result fields are
 * package-private and shared with those helper classes.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.LogoutHelper;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.lock.UnlockGesturePasswordActivity;
import com.zentaria.iportal.view.ConfirmDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 設置頁面.
 *
 */
public class AtySetting extends AtyBaseLock implements View.OnClickListener {
	
	private Button btn_back;
	private ApiService jsonAccount;
	private Button setting_exit;
	/**
	 * Two distinct package-private codes, 1 and 2, so classes in this package can tell an error
	 * result from a success result.
	 */
	static final int SERVER_ERROR = 1;
	static final int SERVER_SUCESS = 2;
	private TextView title;
	private LinearLayout change_login_pw_include;
	private LinearLayout device_lock_include;
	private LinearLayout setting_about_include;
	private LinearLayout gesture_pwd_include;
	private TextView change_login_pw;
	private TextView gesture_pwd_tv;
	private TextView device_lock_tv;
	private TextView setting_about_tv;
	CommonResult commonResult;
	/**
	 * Created in userLoginOut. That method dismisses it only on its own failure branches. After a
	 * successful submit it stays showing.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Built at construction and bound to this activity, so it is ready before onCreate runs.
	 */
	Handler handler = new SettingHandler(this);

	/**
	 * Uses the TextViews found in initView, so it must run after initView, as onCreate does.
	 */
	private void initData() {
		title.setText("設置");
		change_login_pw.setText("修改口令密碼");
		gesture_pwd_tv.setText("修改手勢密碼");
		device_lock_tv.setText("設備鎖");
		setting_about_tv.setText("關於");
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.titlebar_btn_back);
		title = (TextView) findViewById(R.id.titlebar_tv_title);
		change_login_pw_include = (LinearLayout) findViewById(R.id.include_changlogin);
		gesture_pwd_include = (LinearLayout) findViewById(R.id.include_chang_gesture_pwd);
		device_lock_include = (LinearLayout) findViewById(R.id.include_device_lock);
		setting_about_include = (LinearLayout) findViewById(R.id.include_about);
		// Every settings row includes the same layout, so each title shares the id
		// setting_item_title. Searching inside each include finds that row's own title rather than
		// whichever match comes first in the activity.
		change_login_pw = (TextView) change_login_pw_include.findViewById(R.id.setting_item_title);
		gesture_pwd_tv = (TextView) gesture_pwd_include.findViewById(R.id.setting_item_title);
		device_lock_tv = (TextView) device_lock_include.findViewById(R.id.setting_item_title);
		setting_about_tv = (TextView) setting_about_include.findViewById(R.id.setting_item_title);
		setting_exit = (Button) findViewById(R.id.setting_exit);
		setting_exit.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		change_login_pw_include.setOnClickListener(this);
		gesture_pwd_include.setOnClickListener(this);
		device_lock_include.setOnClickListener(this);
		setting_about_include.setOnClickListener(this);
	}
    
	/**
	 * The outer check uses the application's user info and the inner one uses this activity's
	 * getUserInfo. When only the inner one is null, the progress dialog is closed and an OkDialog
	 * is shown.
	 */
	final void userLoginOut() {
			if (app.getUserInfo() != null) {
				progressDialog = new ProgressDialog(AtySetting.this);
				progressDialog.setMessage(this.getString(R.string.logouting));
				progressDialog.show();
			commonResult = new CommonResult();
			jsonAccount = new ApiService();
			if (this.getUserInfo()!=null) {
				String sysUserId = getSysUserID();
				String deviceId = DeviceUtil.getEncryptedDeviceId(this);
				String url;
				// The user id goes through AesUtil and then URLEncoder so it can sit in the query
				// string. The device id already comes encrypted from DeviceUtil, so it is only
				// URL-encoded.
				try {
					url = String.format(
							ServiceUrls.loUrl, URLEncoder.encode(AesUtil.encrypt(sysUserId)),
							URLEncoder.encode(deviceId));
					// The network call runs on the inherited executor, off the UI thread. The
					// progress dialog stays up while it runs.
					executorService.submit(new LogoutRunnable(this, url));
				} catch (Exception e1) {
					e1.printStackTrace();
					progressDialog.dismiss();
				}
			}else{
				progressDialog.dismiss();
				OkDialog dialog = new OkDialog(AtySetting.this);
				dialog.show();
			}
		}else {
			// Local path: LogoutHelper runs, the login screen starts, the stored user id is set to
			// empty and LogoutHelper runs again. Then both this screen and the activity the app
			// tracks as current are finished.
			new LogoutHelper(this, app).logout();
			startActivity(new Intent(this, AtyLogin.class));
			// 清除用戶id
	        SettingsStore.setUserId(this, "");
			// 退出
			new LogoutHelper(this, app).logout();
			finish();
			app.getCurrentActivity().finish();
	}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_btn_back:
			 finish();
			break;
		case R.id.setting_exit:
			// The title and message come from string resources. Whether to log out is decided in
			// SettingDialogCallback, not here.
			ConfirmDialog exit = new ConfirmDialog(this, getResources().getString(R.string.exit), getResources().getString(R.string.exit_file));
			exit.setListener(new SettingDialogCallback(this));
			exit.show();
			break;
		case R.id.include_changlogin:
			startActivity(new Intent(this, AtyModifyPassword.class));
			break;
		case R.id.include_device_lock:
			startActivity(new Intent(this, AtyLockDeviceSetting.class));
			break;
		case R.id.include_about:
			startActivity(new Intent(this, AtyAbout.class));
			break;
		case R.id.include_chang_gesture_pwd:
			// setFlags replaces every flag on the intent with the given value rather than adding
			// to it.
			startActivity(new Intent(this, UnlockGesturePasswordActivity.class).setFlags(6));
			break;
	}	
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
		initData();
	}
	
}
