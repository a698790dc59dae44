/*
 * Edit screen for four contact fields: extension, mobile, short number and group email. Save hides
 * the keyboard and getValue captures and checks the text, then save sends the values through
 * PasswordModifyTask. A VerifyCodeDialog, opened through cancelsame, takes a password.
 * saveWithPassword then sends the same values plus modify_smsid and modify_password through
 * SaveInfoTask. over writes the captured values into userBaseInfo and stores them with
 * UserInfoDao. getValue must have run before save, saveWithPassword or over, because they read the
 * strings it fills.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.view.MessageDialog;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.iportal.view.VerifyCodeDialog;

import java.net.URLEncoder;

/**
 * 用戶個人信息修改頁面.
 *
 */
public class AtyUserInfoModify extends AtyBaseLock implements View.OnClickListener {

	private Button btn_back;
	private Button btn_save;
	private TextView title;
	private EditText modify_extension;
	private EditText modify_phone;
	private EditText modify_cornet;
	private EditText modify_notes;

	/**
	 * Trimmed text captured by getValue. These are the values sent to the server and later written
	 * back by over.
	 */
	private String modfiy_extensionstr;
	String modify_phonestr;
	private String modify_cornetstr;
	private String modify_notesstr;
	private String modify_weixinstr;
	private String modify_qqstr;
	private String modify_personstr;
	private String modify_person_phonestr;
	/**
	 * Nothing in this class assigns these two fields. They must be set before saveWithPassword
	 * runs.
	 */
	String modify_smsid;
	String modify_password;

	/**
	 * Message shown in the VerifyCodeDialog. It is not assigned in this class.
	 */
	String msg;

	/**
	 * The empty instance is replaced in onCreate by getUserInfo, which may return null.
	 */
	public UserBaseInfoResult userBaseInfo = new UserBaseInfoResult();

	/**
	 * The dialog gets two callbacks: PasswordInputCallback for entered input and
	 * ModifyDialogCancelCallback for cancelling.
	 */
	private void cancel() {
		VerifyCodeDialog vcd = new VerifyCodeDialog(AtyUserInfoModify.this, msg);
		vcd.setListeners(new PasswordInputCallback(this), new ModifyDialogCancelCallback(this));
		vcd.show();
	}

	final void cancelsame() {
		cancel();
	}

	@SuppressWarnings("static-access")
	private void clearf() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.modify_extension.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(this.modify_phone.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(this.modify_cornet.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(this.modify_notes.getWindowToken(), 0);
	}

	/**
	 * Only the mobile number is checked, and only its length once spaces are removed. For example,
	 * "138 0013 8000" becomes 11 characters and goes to save, but it is stored with its inner
	 * spaces. "1380013800" has 10 characters, so only a toast is shown. Letters are not rejected.
	 * The other fields may be empty.
	 */
	private void getValue() {
		modfiy_extensionstr = modify_extension.getText().toString().trim();
		modify_phonestr = modify_phone.getText().toString().trim();
		modify_cornetstr = modify_cornet.getText().toString().trim();
		modify_notesstr = modify_notes.getText().toString().trim();
		if (!modify_phonestr.equals("")) {
			if (modify_phonestr.replaceAll(" ", "").length() != 11) {
				DeviceUtil.showToast(this, "手機號碼必須為11位的數字");
			} else {
				save();
			}
		} else {
			DeviceUtil.showToast(this,"手機號碼不能為空");
		}
	}

	final void initData() {
		// Fields whose getter returns null keep the layout's text. With no cached profile,
		// UserBaseInfoLoadTask is started instead.
		if (userBaseInfo != null) {
			if (userBaseInfo.getOfficeTel() != null) {
				modify_extension.setText(userBaseInfo.getOfficeTel());
			}
			if (userBaseInfo.getMobileTel() != null) {
				modify_phone.setText(userBaseInfo.getMobileTel());
			}
			if (userBaseInfo.getShortNo() != null) {
				modify_cornet.setText(userBaseInfo.getShortNo());
			}
			if (userBaseInfo.getGroupEmail() != null) {
				modify_notes.setText(userBaseInfo.getGroupEmail());
			}
		} else {
			new UserBaseInfoLoadTask(this).execute();
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.titlebar_btn_back);
		btn_save = (Button) findViewById(R.id.btn_save);
		title = (TextView) findViewById(R.id.titlebar_tv_title);		modify_extension=(EditText) findViewById(R.id.et_modify_extension);		modify_phone=(EditText) findViewById(R.id.et_modify_phone);		modify_cornet=(EditText) findViewById(R.id.et_modify_cornet);		modify_notes=(EditText) findViewById(R.id.et_modify_notes);		
		title.setText("個人信息");
		btn_back.setOnClickListener(this);
		btn_save.setOnClickListener(this);
	}

	/**
	 * With no device id, only a toast is shown and no request is made. Each value is
	 * AES-encrypted, then URL-encoded for the query string.
	 */
	private void save() {
		String deviceTokenId = DeviceUtil.getEncryptedDeviceId(this);
		if (TextUtils.isEmpty(deviceTokenId)) {
			DeviceUtil.showToast(this, "保存信息異常，請稍候重試");
		} else {
			try {
				String sysUserID = getSysUserID();
				String url = String.format(
						ServiceUrls.cueiUrl, 
						URLEncoder.encode(AesUtil.encrypt(sysUserID)),
						URLEncoder.encode(AesUtil.encrypt(modfiy_extensionstr)),
						URLEncoder.encode(AesUtil.encrypt(modify_phonestr)),
						URLEncoder.encode(AesUtil.encrypt(modify_cornetstr)),
						URLEncoder.encode(AesUtil.encrypt(modify_notesstr)), 
						URLEncoder.encode(AesUtil.encrypt(deviceTokenId)));
				// With no network, an OkDialog is shown and no task runs.
				boolean networkstate = this.getNetworkstate();
				if (networkstate) {
					new PasswordModifyTask(this).execute(url);
				} else {
					OkDialog dialog = new OkDialog(AtyUserInfoModify.this);
					dialog.show();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as save, but it uses ueinUrl and SaveInfoTask and adds two values. The SMS id is
	 * inserted raw, with no encryption or URL encoding, while the password is encrypted and
	 * encoded like the other fields.
	 */
	final void saveWithPassword() {
		String deviceTokenId = DeviceUtil.getEncryptedDeviceId(this);
		if (TextUtils.isEmpty(deviceTokenId)) {
			DeviceUtil.showToast(this, "保存信息異常，請稍候重試");
		} else {
			try {
				String sysUserID = getSysUserID();
				String url = String.format(
						ServiceUrls.ueinUrl, 
						URLEncoder.encode(AesUtil.encrypt(sysUserID)),
						URLEncoder.encode(AesUtil.encrypt(modfiy_extensionstr)),
						URLEncoder.encode(AesUtil.encrypt(modify_phonestr)),
						URLEncoder.encode(AesUtil.encrypt(modify_cornetstr)),
						URLEncoder.encode(AesUtil.encrypt(modify_notesstr)), 
						URLEncoder.encode(AesUtil.encrypt(deviceTokenId)),
						modify_smsid,
						URLEncoder.encode(AesUtil.encrypt(modify_password))
						);
				boolean networkstate = this.getNetworkstate();
				if (networkstate) {
					new SaveInfoTask(this).execute(url);
				} else {
					OkDialog dialog = new OkDialog(AtyUserInfoModify.this);
					dialog.show();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	final void show(String str) {
		MessageDialog md = new MessageDialog(AtyUserInfoModify.this,str);
		md.showDialog();
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info_modify);
		// The profile is fetched before initData, which decides from it whether to prefill the
		// fields or start a load task.
		userBaseInfo = this.getUserInfo();
		initView();
		initData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_btn_back:
			finish();
			break;
		case R.id.btn_save:
			clearf();
			getValue();
			break;
		}
	}
	/**
	 * Copies the four values captured by getValue into userBaseInfo.
	 */
	public void over(){
		userBaseInfo.setOfficeTel(modfiy_extensionstr);
		userBaseInfo.setMobileTel(modify_phonestr);
		userBaseInfo.setShortNo(modify_cornetstr);
		userBaseInfo.setGroupEmail(modify_notesstr);
		if( userBaseInfo != null){
			// The local variable ends up pointing at the field's object, so the DAO stores the
			// same instance that was just updated.
			UserBaseInfoResult userBaseInfo = new UserBaseInfoResult();
			userBaseInfo=this.userBaseInfo;
			UserInfoDao dao = new UserInfoDao();
			dao.saveUserInfo(userBaseInfo);
		}else{
			ToastUtil.showToast(this, "用戶信息異常", Toast.LENGTH_LONG);
		}
	}
}
