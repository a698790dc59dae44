/*
 * Loads the device-lock information for the signed-in user. onCreate binds the back button and
 * list, then calls initData only when SettingsStore reports a network; otherwise it shows a toast
 * and loads nothing. getDeviceInfo shows a spinner. Without user info it closes the spinner and
 * shows OkDialog; with user info it builds gdlUrl from the encrypted, URL-encoded system user ID
 * and runs DeviceLockRunnable on a new thread. The handler field holds a LockDeviceHandler bound
 * to this activity, and the int constants name its status codes.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.DeviceLockResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class AtyLockDeviceSetting extends AtyBaseLock implements
		android.view.View.OnClickListener {

	ListView device_lock_deviceinfo_lv;
	DeviceLockResult deviceLockResult;
	ApiService jsonAccount;
	String strAccountNo;
	static final int GETDEVICEINFO_SUCCESS = 1;// 取得设备信息成功
	static final int GETDEVICEINFO_ERROR = 2;// 取得设备信息失败
	static final int SERVER_ERROR = 3;
	ProgressDialog progressDialog;
	int length;
	/**
	 * Built with this activity, so it shares the fields below, such as progressDialog and
	 * deviceLockResult.
	 */
	Handler handler = new LockDeviceHandler(this);
	private Button btn_back;
	ArrayList<HashMap<String, Object>> mData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_lock_device_setting);
		initView();
		if (Boolean.valueOf(SettingsStore.isNetworkState(this))) {
			initData();
		} else {
			DeviceUtil.showToast(this, "請接網絡");
		}
	}

	private void getDeviceInfo() {
		progressDialog = new ProgressDialog(this);
		progressDialog
				.setProgressStyle(5);// 设置进度条的形式为圆形转动的进度条
		progressDialog.setMessage("加載數據......");
		progressDialog.show();// 显示
		// With no user info no request is made, so the spinner is dismissed here and OkDialog is
		// shown instead.
		if (App.getInstance().getUserInfo() == null) {
			progressDialog.dismiss();
			new OkDialog(this).show();
		} else {
			// strAccountNo, jsonAccount and deviceLockResult are set before the thread starts, so
			// the runnable can read them as soon as it runs.
			strAccountNo = getSysUserID();
			jsonAccount = new ApiService();
			deviceLockResult = new DeviceLockResult();
			// The ID is encrypted with encryptSafe before URL-encoding, so the encoded cipher text
			// is what fills the placeholder in gdlUrl.
			String empNo = URLEncoder.encode(DeviceUtil
					.encryptSafe(getSysUserID()));
			String getDeviceLock = String.format(ServiceUrls.gdlUrl, empNo);
			// The request runs on a plain new thread rather than the UI thread, and one thread is
			// started per call.
			new Thread(new DeviceLockRunnable(this, getDeviceLock)).start();
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		getDeviceInfo();
	}

	/**
	 * 初始化view控件
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		device_lock_deviceinfo_lv = (ListView) findViewById(R.id.device_lock_deviceinfo_lv);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// The default back handling runs first, and then finish() closes this screen.
			super.onBackPressed();
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onmygc() {
	}

}
