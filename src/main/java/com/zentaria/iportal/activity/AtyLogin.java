/*
 * Login screen that combines a captcha drawn on the device, a service-terms checkbox and a dynamic
 * password sent to the user. onUserLogin checks the inputs in a fixed order. When a
 * dynamicMessageId is held it verifies the code through upsUrl; otherwise it sends the full
 * cklnUrl login with device details. checkUser and getMobileDynamicPwd request a new code through
 * cmtUrl and gotpUrl, and resetTextView sets how long the resend countdown lasts. Network calls
 * are handed to executorService as runnables built with this activity, and they share fields such
 * as login_account_text, dynamicMessageId, commonResult and progressDialog.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.view.AgreementDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyLogin extends AtyBase
        implements
        android.widget.CompoundButton.OnCheckedChangeListener,
        android.view.View.OnClickListener {

    /**
     * Holds the account text last read from the field. onCheckedChanged and onUserLogin trim and
     * upper-case it, while isUserFirstLogin only trims it, so its case depends on which of them
     * ran last.
     */
    String login_account_text = "";
    private TextView title;// 標題
    CommonResult commonResult;
    private TableRow login_network_tr;
    ImageView login_codeimage_iv;
    EditText login_account_et;
    private EditText login_securitycode_et;
    private Button login_login_bt;
    private TextView login_showMessage_tv;
    private TextView tv_version_code;
    private TextView tv_forget_pwd;
    TextView get_dynamic_paw;
    private CheckBox cb_serice_terms_book;
    EditText login_dynamiccode_et;
    String login_dynamiccode_text;
    ProgressDialog progressDialog;
    private AgreementDialog serviceTermsAgreeBookDialog = null;// 隱私策略同意書對話框
    static final int SERVER_ERROR = 1;// 服务器错误
    public static final int IS_USER_FIRST_LOGIN_SUCCESS = 5;// 判斷用戶是否第一次登錄
    static final int GET_BASEINFO_SUCCESS = 3;// 获取基本信息
    public static final int FIRST_LOGIN_IN = 4;// 第一次登錄
    static final int CHECK_DYNAMIC_SUCCESS = 2;
    /**
     * While empty, onUserLogin sends the cklnUrl login. Once it is non-empty, onUserLogin sends
     * the code to checkDynamic instead.
     */
    String dynamicMessageId = "";
    /**
     * Counts resetTextView calls and is not reset anywhere in this class, so the longer countdown
     * stays in effect for the rest of this activity's life.
     */
    private int reqDynamicPwdTimes = 0;// 获取短信密码的获取次数
    private CountDownTimer countDownTimer;

    private View.OnFocusChangeListener accountChange = new CaptchaFocusListener(this);

    private TextWatcher textWatcher = new VerifyCodeWatcher(this);

    /**
     * LoginHandler is built with this activity; the int constants in this class name its message
     * kinds.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new LoginHandler(this);


    protected static final int CHECK_SUCCESS = 8;
    protected static final int CHECK_ERROR = 9;
    protected static final int GET_DYNAMIC_SUCCESS = 7;
    protected static final int MOBILE_TYPE_RESULT = 6;


    private void initview() {
        login_network_tr = (TableRow) findViewById(R.id.login_network_tr);
        login_account_et = (EditText) findViewById(R.id.login_account_et);
        login_securitycode_et = (EditText) findViewById(R.id.login_securitycode_et);
        login_dynamiccode_et = (EditText) findViewById(R.id.login_dynamiccode_et);
        login_codeimage_iv = (ImageView) findViewById(R.id.login_codeimage_iv);
        login_login_bt = (Button) findViewById(R.id.login_login_bt);
        login_showMessage_tv = (TextView) findViewById(R.id.login_showMessage_tv);
        tv_version_code = (TextView) findViewById(R.id.tv_version_code);// 设置版本号
        tv_forget_pwd = (TextView) findViewById(R.id.tv_forget_pwd);// 忘記密碼button
        get_dynamic_paw = (TextView) findViewById(R.id.get_dynamic_paw);// 得到動態密碼button

        login_network_tr.setOnClickListener(this);
        login_login_bt.setOnClickListener(this);
        login_codeimage_iv.setOnClickListener(this);
        // The captcha is drawn once at start. onUserLogin compares the typed text with
        // CaptchaGenerator.getInstance().getCode().
        login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
        tv_version_code.setText(DeviceUtil.getVersionName(this));
        tv_forget_pwd.setOnClickListener(this);
        get_dynamic_paw.setOnClickListener(this);

        cb_serice_terms_book = (CheckBox) findViewById(R.id.cb_serice_terms_book);
        cb_serice_terms_book.setOnCheckedChangeListener(this);

        login_account_et.setOnFocusChangeListener(accountChange);
        login_securitycode_et.addTextChangedListener(textWatcher);
    }

    /**
     * 验证动态密码
     */
    private void checkDynamic() {
        // Reads the code fresh from the field. Four values fill upsUrl in this order: the message
        // ID, the encrypted code, the literal "1" and the encrypted account, each URL-encoded.
        login_dynamiccode_text = login_dynamiccode_et.getText().toString()
                .trim();
        String checkURL = String.format(ServiceUrls.upsUrl,
                URLEncoder.encode(dynamicMessageId),
                URLEncoder.encode(DeviceUtil.encryptSafe(login_dynamiccode_text)),
                URLEncoder.encode("1"),
                URLEncoder
                        .encode(DeviceUtil.encryptSafe(login_account_text)));
        // A new CommonResult is created just before the runnable is submitted, so the runnable
        // works on an empty result object.
        commonResult = new CommonResult();
        progressDialog = new ProgressDialog(AtyLogin.this);
        progressDialog.setMessage(getString(R.string.get_info));
        progressDialog.show();
        executorService.submit(new UpdatePasswordRunnable(this, checkURL));
    }

    /**
     * 判断用户名不为空
     *
     */
    private void checkUser() {
        // The network is checked again here, even though onClick already checked it. Offline shows
        // OkDialog.
        if (!getNetworkstate()) {
            new OkDialog(AtyLogin.this).show();
        } else {
            // Uses the cached login_account_text and does not read the field, so it only sees a
            // value stored by an earlier method.
            if (!TextUtils.isEmpty(login_account_text)) {
                getMobileDynamicPwd();
            } else {
                ToastUtil.showToast(this, "輸入的賬戶名不能為空");
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The account is captured on every toggle. The dialog is built only on the first check,
        // with the account at that moment; later checks reuse it. Unchecking does nothing.
        login_account_text = login_account_et.getText().toString().trim()
                .toUpperCase();
        if (isChecked) {
            if (serviceTermsAgreeBookDialog == null) {
                // 打开同意书
                serviceTermsAgreeBookDialog = new AgreementDialog(
                        AtyLogin.this, login_account_text);
            }
            // The callback is set again on every check before the dialog is shown.
            serviceTermsAgreeBookDialog
                    .setCallback(new EmptyLoginCallback(this));
            serviceTermsAgreeBookDialog.show();
        }
    }

    private void countTextDownTimer(long time, long interval) {
        if (get_dynamic_paw != null) {
            String noEdit = this.getResources().getString(
                    R.string.nogetdynamic_pwd);
            // Any running timer is cancelled first, so only one ResendCountDownTimer updates
            // get_dynamic_paw at a time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new ResendCountDownTimer(this, time, interval,
                    noEdit);
            countDownTimer.start();
        }
    }

    /**
     * get dynamic password
     */
    private void getMobileDynamicPwd() {
        // Both URLs carry the same encrypted, URL-encoded account, and LoginCheckRunnable receives
        // them together.
        String cmtURL = String.format(
                ServiceUrls.cmtUrl,
                URLEncoder.encode(DeviceUtil.encryptSafe(login_account_text)));
        String gotpURL = String.format(
                ServiceUrls.gotpUrl,
                URLEncoder.encode(DeviceUtil.encryptSafe(login_account_text)));
        progressDialog = new ProgressDialog(AtyLogin.this);
        progressDialog.setMessage(getString(R.string.get_dynamic_paw));
        // The dialog cannot be cancelled, so the user waits until the runnable's side dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        executorService.submit(new LoginCheckRunnable(this, cmtURL, gotpURL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login);
        initview();
        // Sets the network row's first visibility from the current state, through the same handler
        // used on later changes.
        onNetworkChangeEventHandler(getIntent(), getNetworkstate());
    }

    final void getUserBaseInfo() {
        ApiService jsonLogin = new ApiService();
        // No progress dialog is shown for this request.
        executorService.submit(new UserBaseInfoRunnable(this, jsonLogin));
    }

    final void isUserFirstLogin() {
        // Trimmed but not upper-cased here, unlike in onUserLogin.
        login_account_text = login_account_et.getText().toString().trim();
        if (!TextUtils.isEmpty(login_account_text)) {
            String cflURL = String.format(ServiceUrls.cflUrl,
                    URLEncoder.encode(DeviceUtil.encryptSafe(login_account_text)));
            progressDialog = new ProgressDialog(AtyLogin.this);
            progressDialog.setMessage("驗證信息……");
            progressDialog.show();
            executorService.submit(new FirstLoginCheckRunnable(this, cflURL));
        } else {
            // With an empty account a fresh captcha is drawn, so the old code no longer matches.
            login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
            ToastUtil.showToast(this, "請輸入用戶名");
        }
    }

    /**
     * The counter is increased first. Calls 1 and 2 start a countdown of 60 * 1000 = 60000 ms.
     * Call 3 and later start one of 3 * 3 * 20 * 1000 = 180000 ms, three minutes. Both tick every
     * 1000 ms.
     */
    final void resetTextView() {
        reqDynamicPwdTimes++;
        if (reqDynamicPwdTimes >= 3) {
            // 获取短信密码的获取时间
            countTextDownTimer(3 * 3 * 20 * 1000, 1000L);
        } else if (reqDynamicPwdTimes < 3 && reqDynamicPwdTimes > 0) {
            countTextDownTimer(60 * 1000, 1000L);
        }
    }

    private void onUserLogin() {

        // The checks run in order: account empty, captcha empty, captcha mismatch, dynamic code
        // empty, terms unchecked. The first one that fails shows a toast and nothing is sent.
        String yanZhengMa = login_securitycode_et.getText().toString()
                .trim();// 验证码
        login_dynamiccode_text = login_dynamiccode_et.getText().toString()
                .trim();// 动态密码
        login_account_text = login_account_et.getText().toString().trim()
                .toUpperCase();
        if ("".equals(login_account_text)) {// 工号为空
            DeviceUtil.showToast(AtyLogin.this, "請輸入工號");
        } else if ("".equals(yanZhengMa)) {
            DeviceUtil.showToast(AtyLogin.this, "請輸入驗證碼");
        } else {
            // String.equals is case-sensitive, so the captcha must match exactly after trimming.
            if (!yanZhengMa.equals(CaptchaGenerator.getInstance().getCode())) {// 验证码错误
                Toast.makeText(this, "輸入的驗證碼不正確", Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (TextUtils.isEmpty(login_dynamiccode_text)) {
                    Toast.makeText(this, "請輸入口令密碼", Toast.LENGTH_SHORT).show();
                } else if (!cb_serice_terms_book.isChecked()) {
                    Toast.makeText(this, "請閱讀<用戶告知書>", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(dynamicMessageId)) {
                    checkDynamic();
                } else {
                    // cklnUrl takes eight values in this order: encrypted account, encrypted
                    // dynamic code, OS type, IMEI, device model, OS version, app version and the
                    // getEmptyToken value. Each is URL-encoded.
                    String url = String.format(ServiceUrls.cklnUrl,
                            URLEncoder.encode(DeviceUtil.encryptSafe(login_account_text)),
                            URLEncoder.encode(DeviceUtil.encryptSafe(login_dynamiccode_text)),
                            URLEncoder.encode(DeviceUtil.getOsType()),
                            URLEncoder.encode(DeviceUtil.getImei(this)),
                            URLEncoder.encode(DeviceUtil.getDeviceModel(this)),
                            URLEncoder.encode(DeviceUtil.getOsVersion()),
                            URLEncoder.encode(DeviceUtil.getAppVersion(this)),
                            URLEncoder.encode(DeviceUtil.getEmptyToken(this)));
                    ApiService jsonService = new ApiService();
                    progressDialog = new ProgressDialog(AtyLogin.this);
                    progressDialog.setMessage("正在登錄，請稍候……");
                    progressDialog.show();
                    // Uses execute rather than submit, so no Future is kept for this login
                    // request.
                    executorService.execute(new CommonResultRunnable(this, jsonService, url));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_network_tr:// 网络
                ToastUtil.showToast(this, "正在轉向設置", Toast.LENGTH_LONG);
                // Devices above SDK 10 open the general settings screen; older ones open the
                // wireless settings screen.
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
                break;
            case R.id.login_codeimage_iv:// 验证码
                login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
                break;
            case R.id.login_login_bt:
                if (getNetworkstate()) {
                    onUserLogin();
                } else {
                    DeviceUtil.showToast(this, getResources().getString(R.string.check_network));
                }
                break;
            case R.id.get_dynamic_paw:
                if (getNetworkstate()) {
                    checkUser();
                } else {
                    DeviceUtil.showToast(this, getResources().getString(R.string.check_network));
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, AtyForgetPwd.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onmygc() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNetworkChangeEventHandler(Intent intent, boolean netAvailable) {
        // The network row is visible only while offline, and tapping it opens the settings screen.
        if (netAvailable) {
            login_network_tr.setVisibility(View.GONE);
        } else {
            login_network_tr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A new captcha is drawn whenever the screen comes back from being stopped, so a code seen
        // earlier no longer matches.
        login_codeimage_iv.setImageBitmap(CaptchaGenerator.getInstance().generate());
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here so it stops its ticks once this screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
