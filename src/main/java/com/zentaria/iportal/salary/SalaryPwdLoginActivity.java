/*
 * Password prompt shown before three features, chosen by the FLAG extra: AtyPerformanceQuery,
 * AtyVacateSubmit or AtyMOFormSign. Submit checks the network and a non-empty entry, then shows
 * progressDialog. It builds an encrypted request URL and hands it to a task on executorService.
 * The task posts a message code to handler, which dismisses the dialog and then opens the next
 * screen, sets a result for the caller, or shows a toast. progressDialog, handler and
 * salary_pwdlogin_pwd_et_str are package-visible because the tasks and the handler read them.
 */
package com.zentaria.iportal.salary;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.activity.AtyBaseLock;
import com.zentaria.iportal.bean.SalaryConfirmResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 口令密码验证界面
 * 
 */
public class SalaryPwdLoginActivity extends AtyBaseLock implements
		View.OnClickListener {

		/**
		 * Handler message codes.
		 */
		static final int SERVER_ERROR = 3;
		
		/**
		 * Codes 7 and 8 are sent by PerformanceQueryTask, with the TagResult as the payload in
		 * both cases.
		 */
		static final int LOGIN_SUCCESS_PERFORMANCE = 7;
		
		static final int LOGIN_ERROR_PERFORMANCE = 8;
		
		static final int PERFORMANCE_ERROR = 9;
		
		/**
		 * Sent by VacateQueryTask with no payload; the handler turns it into RESULT_SUCCESS_AVS
		 * and finishes.
		 */
		static final int LOGIN_SUCCESS_VACATE = 10;
		
		/**
		 * Sent when the password check fails; the handler sets RESULT_FAILED_AVS but keeps the
		 * prompt open for a retry.
		 */
		static final int LOGIN_ERROR_VML = 11;
		
		/**
		 * Success carries a WaitSignListResult, while code 13 carries the server's message String
		 * instead.
		 */
		static final int LOGIN_SUCCESS_FORM_SIGN = 12;
		
		static final int LOGIN_ERROR_FORM_SIGN = 13;
		
		/**
		 * 检查密码是否正确的结果（休假）
		 */
		public static final int RESULT_FAILED_AVS = 0;
		/**
		 * RESULT_FAILED_AVS is 0, the same value as Activity.RESULT_CANCELED, so a caller cannot
		 * tell a failed check from a prompt closed with the cancel button.
		 */
		public static final int RESULT_SUCCESS_AVS = 1;
	
		private EditText salary_pwdlogin_pwd_et;
		
		private Button salary_pwdlogin_cancel_bt;
		
		private Button salary_pwdlogin_submit_bt;
		
		private TextView salary_pwd_login_title;
		
		// flag 为上一个界面传递的数据
		private String flag, strAccountNo;
		
		/**
		 * Created anew for each request and dismissed by the handler on every message it receives.
		 */
		ProgressDialog progressDialog;
		/**
		 * Built during activity construction on the main thread, so it handles messages there,
		 * while the tasks call sendMessage from worker threads.
		 */
		@SuppressLint("HandlerLeak")
		Handler handler = new SalaryPwdLoginHandler(this);
		
		/**
		 * Trimmed password from the last submit; the handler forwards it as LOGIN_PWD to the
		 * form-sign screen.
		 */
		String salary_pwdlogin_pwd_et_str;
		
		private int showYear,currentYear;
		
		/**
		 * Read only by getStatus; it starts empty.
		 */
		private List<SalaryConfirmResult> list = new ArrayList<SalaryConfirmResult>();
		
		private InputMethodManager inputMethodManager;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_salary_pwd_login);
			// Used on submit to hide the keyboard; onClick checks it for null before using it.
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			
			// 点击不同的按钮进入此页面，传递了不同的参数
			flag = getIntent().getStringExtra("FLAG");
			System.out.println("flag == " + flag);
			// 实例化控件对象
			initView();
			// 初始化数据
			initData();
		}
		
		/**
		 * 实例化所有控件对象
		 */
		private void initView() {
			salary_pwd_login_title = (TextView) findViewById(R.id.salary_pwd_login_title);
			salary_pwdlogin_pwd_et = (EditText) findViewById(R.id.salary_pwdlogin_pwd_et);
			salary_pwdlogin_submit_bt = (Button) findViewById(R.id.salary_pwdlogin_submit_bt);
			salary_pwdlogin_cancel_bt = (Button) findViewById(R.id.salary_pwdlogin_cancel_bt);
			
			// Both buttons route to this activity's onClick, which tells them apart by view id.
			salary_pwdlogin_submit_bt.setOnClickListener(this);
			salary_pwdlogin_cancel_bt.setOnClickListener(this);
		}
		
		
		/**
		 * 初始化数据
		 */
		private void initData() {
			// The account comes from the base class's getSysUserID and goes into every request
			// URL. If it is empty, a toast is shown and the layout's own title stays.
			strAccountNo = getSysUserID();
			if (!TextUtils.isEmpty(strAccountNo)) {
				// Each flag value sets its own title; an unrecognised flag leaves the layout title
				// unchanged.
				if (flag.equals("AtyPerformanceQuery")) {
					salary_pwd_login_title.setText("績效查詢");
				}else if(flag.equals("AtyVacateSubmit")){
					salary_pwd_login_title.setText("密碼驗證");
				}else if(flag.equals("AtyMOFormSign")){
					salary_pwd_login_title.setText("表單簽核");
				}
			}else{
				ToastUtil.showToast(this, "獲取不到您的信息請稍後重試！");
			}
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.salary_pwdlogin_cancel_bt:
				// Finishing without setResult returns the default RESULT_CANCELED, value 0, to the
				// caller.
				finish();
				break;
			case R.id.salary_pwdlogin_submit_bt:
				if (salary_pwdlogin_pwd_et != null && inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(salary_pwdlogin_pwd_et.getWindowToken(), 0);
				}
				submit();
				break;
			}
		}
		
		private void submit(){
			// getNetworkstate comes from the base class. When it reports no network, only the
			// network-error toast appears and no request is made.
			if (getNetworkstate()) {
				// The flag picks which request to make; an unrecognised flag sends nothing.
				if (flag.equals("AtyPerformanceQuery")) {
					performanceQuery();
				}else if(flag.equals("AtyVacateSubmit")){
					vacateQuery("AtyVacateSubmit");
				}else if(flag.equals("AtyMOFormSign")){
					formSignCheck();
				}
			}else{
				DeviceUtil.showToast(this, getString(R.string.common_text_networkerror));
			}
		}
		
		/**
		 * 績效查詢
		 */
		private void performanceQuery(){
			salary_pwdlogin_pwd_et_str = salary_pwdlogin_pwd_et.getText().toString().trim();
			// The entry is trimmed first, so one made only of spaces counts as empty and shows the
			// empty-password toast without a request.
			if(!TextUtils.isEmpty(salary_pwdlogin_pwd_et_str)){
				checkToPerformanceQuery(salary_pwdlogin_pwd_et_str);
			}else{
				DeviceUtil.showToast(this, getString(R.string.sign_password_empty));
			}
		}
		
		private void formSignCheck() {
			salary_pwdlogin_pwd_et_str = salary_pwdlogin_pwd_et.getText().toString().trim();
			if(!TextUtils.isEmpty(salary_pwdlogin_pwd_et_str)){
				// formSignCheckPwd reads the field set just above instead of taking a parameter,
				// so this order is required.
				formSignCheckPwd();
			}else{
				DeviceUtil.showToast(this, getString(R.string.sign_password_empty));
			}
		}
		
		/**
		 * 驗證口令是否正確（休假）
		 */
		private void vacateQuery(String flag){
			salary_pwdlogin_pwd_et_str = salary_pwdlogin_pwd_et.getText().toString().trim();
			if(!TextUtils.isEmpty(salary_pwdlogin_pwd_et_str)){
				checkToVacateQuery(salary_pwdlogin_pwd_et_str,flag);
			}else{
				DeviceUtil.showToast(this, getString(R.string.sign_password_empty));
			}
		}
		
		/**
		 * Joins pro1 of every entry whose pro4 is 待確認 with commas, then drops the trailing comma.
		 * For pending entries A and C it returns "A,C"; with none pending it returns an empty
		 * string.
		 */
		@SuppressWarnings("unused")
		private String getStatus(){
			String strstate = "";
			for(int k = 0; k<list.size(); k++){
				SalaryConfirmResult stu = new SalaryConfirmResult();
				stu = list.get(k);
				
				if(stu.getPro4().equals("待確認")){
					strstate += stu.getPro1()+",";
				}
			}
			if(!TextUtils.isEmpty(strstate)){
				// Runs only when something was appended, so the substring always has at least one
				// character to cut.
				strstate = strstate.substring(0, strstate.length()-1);
			}
			return strstate;
		}
		
		/**
		 * 績效查詢（在線程中請求）
		 */
		private void checkToPerformanceQuery(final String salaryLoginPwd) {
			// The dialog is shown before the URL is built. If encryption or encoding throws, the
			// exception is only printed; no message reaches the handler, so nothing dismisses the
			// dialog.
			progressDialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getString(R.string.sign_password_checking));
			progressDialog.show();
			try {
				// gasiUrl receives four values, each AES-encrypted and then URL-encoded: the
				// account, the password, the literal "Android" and the value from
				// DeviceUtil.getEncryptedDeviceId. The one-argument URLEncoder.encode uses the
				// platform default charset.
				String url_str = String.format(ServiceUrls.gasiUrl,
						URLEncoder.encode(AesUtil.encrypt(strAccountNo)),
						URLEncoder.encode(AesUtil.encrypt(salaryLoginPwd)),
						URLEncoder.encode(AesUtil.encrypt("Android")),
						URLEncoder.encode(AesUtil.encrypt(DeviceUtil
								.getEncryptedDeviceId(this))));
				// executorService comes from the base class. The task makes the network call off
				// the main thread and reports through handler.
				executorService.submit(new PerformanceQueryTask(this, url_str));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * 檢查口令是否正確（休假）
		 */
		private void checkToVacateQuery(String salaryLoginPwd, final String flag) {
			progressDialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getString(R.string.sign_password_checking));
			progressDialog.show();
			try {
				// cpcomUrl receives the encrypted account and password plus a literal "3" that is
				// passed without encryption.
				String url_str = String.format(ServiceUrls.cpcomUrl,
						URLEncoder.encode(AesUtil.encrypt(strAccountNo)),
						URLEncoder.encode(AesUtil.encrypt(salaryLoginPwd)),
						"3");
				// The flag here is always AtyVacateSubmit, which is the only value for which
				// VacateQueryTask reports success.
				executorService.submit(new VacateQueryTask(this, url_str, flag));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * 檢查口令是否正確
		 * 
		 */
		private void formSignCheckPwd() {
			progressDialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getString(R.string.sign_password_checking));
			progressDialog.show();
			try {
				// Unlike the other two requests, this one encodes its values with
				// DeviceUtil.encryptSafe instead of AesUtil.encrypt and sends only the account and
				// the password.
				String url_str = String.format(ServiceUrls.gwstUrl,
						URLEncoder.encode(DeviceUtil.encryptSafe(strAccountNo)),
						URLEncoder.encode(DeviceUtil.encryptSafe(salary_pwdlogin_pwd_et_str)));
				executorService.submit(new FormSignCheckTask(this, url_str));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
