/*
 * Runs the first step of a password reset: the user enters an account, the on-screen captcha and
 * an SMS code. Tapping "get code" checks the network, the two required fields and the captcha,
 * then submits a request built from the encrypted account to the shared executor. A captcha
 * mismatch draws a new captcha image instead. Submit checks all three fields and the captcha, then
 * starts a thread that sends the message id, the encrypted code, the network flag and the account
 * for checking. Input strings, dialogs and results live in package-private fields, so the handler
 * and runnables given this activity can reach them.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AuthApi;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 忘记密码页面
 */
public class AtyForgetPwd extends AtyBase implements OnClickListener{
    private Button btn_back;
    private TextView title;
    private TextView tv_version_code;
    EditText forgetpwd_securitycode_et;
    ImageView forgetpwd_codeimage_iv;
    private EditText forgetpwd_account_et;
    private EditText forgetpwd_dynamicpwd_et;
    TextView forgetpwd_getdynamicpwd_tv;
    TextView forgetpwd_showMessage_tv;
    private Button forgetpwd_submit_bt;
    /**
     * Trimmed input snapshots, refreshed from the EditTexts before each request is built rather
     * than kept in sync as the user types.
     */
    String forgetpwd_account_et_str;
    private String forgetpwd_securitycode_et_str;
    String forgetpwd_dynamicpwd_et_str;
    private CountDownTimer countDownTimer;
    /**
     * Distinct message codes, package-private so helper classes in this package can use the same
     * values.
     */
    static final int GET_DYNAMIC_SUCCESS = 1;
    static final int CHECK_DYNAMIC_SUCCESS = 2;
    static final int CHECK_DYNAMIC_ERROR = 3;
    static final int SERVER_ERROR = 4;
    static final int GETNETWORK_SUCCESS = 5;
    CommonResult commonResult;
    ApiService jsonAccount;
    ProgressDialog progressDialog;
    /**
     * This class never reassigns either value, so CheckDynamic sends "" and "1" unless a helper
     * holding this activity changes them first.
     */
    String dynamicMessageId = "";
    String flag_networkType = "1";
    int reqDynamicPwdTimes = 0;
    CommonResult netWorkResult;
    CommonResult sendMsgResult;

    /**
     * Built with this activity so it can reach the package-private fields; the annotation only
     * silences the lint warning about a non-static Handler.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ForgetPwdHandler(this);

    /**
     * 检查用户是否合法
     */
    private void checkUser(){
        // Account is trimmed and uppercased, so " ab12 " becomes "AB12" and the same form goes
        // into every URL.
        forgetpwd_account_et_str = forgetpwd_account_et.getText().toString().trim().toUpperCase();
        forgetpwd_securitycode_et_str = forgetpwd_securitycode_et.getText().toString().trim();
        forgetpwd_dynamicpwd_et_str = forgetpwd_dynamicpwd_et.getText().toString().trim();

        Boolean networkOk = getNetworkstate();
        
        if (networkOk){
            if (CheckInputIsEmpty(forgetpwd_account_et_str,forgetpwd_securitycode_et_str)){
                // checkSecurityCode has already flagged the field on a mismatch, so this branch
                // only replaces the image and the user retries against a fresh code.
                if (checkSecurityCode(forgetpwd_securitycode_et_str)){
                    getMobileDynamicPwd();
                }else{
                    CaptchaGenerator captchaGenerator = CaptchaGenerator.getInstance();
                    Bitmap bitmap = captchaGenerator.generate();
                    forgetpwd_codeimage_iv.setImageBitmap(bitmap);
                }
            }
        }else{
            OkDialog dialog = new OkDialog(this);
            dialog.show();
        }

    }

    /**
     * 获取动态密码短信ID
     */
    private void getMobileDynamicPwd(){
        // The account is encrypted with DeviceUtil.encryptSafe and then URL-encoded before it is
        // placed in the gotpUrl template.
        String getDynamicPwd = String.format(ServiceUrls.gotpUrl,
                URLEncoder.encode(DeviceUtil.encryptSafe(forgetpwd_account_et_str)));
        AuthApi userApi = new AuthApi();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.get_mobileDynamicPwd_guid));
        // Not cancelable, so the user cannot trigger a second request while this one runs; the
        // dialog is kept in a field that code holding this activity can reach.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Runs on the executorService from AtyBase, while the other two requests here each start
        // their own Thread.
        executorService.submit(new SendMessageRunnable(this, userApi,
                        getDynamicPwd));
    }

    /**
     * 获取网络状态-----3G or Wifi
     */
    @SuppressLint("DefaultLocale")
    final void getPhoneNumType() {
        // Rereads the account because this path does not go through checkUser.
        forgetpwd_account_et_str = forgetpwd_account_et.getText().toString().trim().toUpperCase();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.getloading_network_type_guid));
        progressDialog.show();
        String getNetWork = String.format(ServiceUrls.cmtUrl,
                URLEncoder.encode(DeviceUtil.encryptSafe(forgetpwd_account_et_str)));
        AuthApi userApi = new AuthApi();
        Thread getNetworkTypeThread = new Thread(new NetWorkCheckRunnable(this, userApi,
                    getNetWork));
        getNetworkTypeThread.start();

    }

    /**
     * Three-field check used by submit: it tests account, captcha, then code, toasts the first
     * empty one and returns false, so an empty captcha is reported even if the code is empty too.
     */
    private Boolean CheckInputIsEmpty(String accountNo,String securityCode,String message) {
        Boolean result = false;
        if (TextUtils.isEmpty(accountNo)) {
            ToastUtil.showToast(this, getResources().getString(R.string.account_no_empty_tip));
            return result;
        } else if (TextUtils.isEmpty(securityCode)) {
            ToastUtil.showToast(this, getResources().getString(R.string.account_securitycode_empty_tip));
            return result;
        } else if (TextUtils.isEmpty(message)) {
            ToastUtil.showToast(this, getResources().getString(R.string.account_dynamic_pwd_empty_tip));
            return result;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 检验输入的帐号和验证码是否为空
     * 
     * @param accountNo
     * @param securityCode
     * @return
     */
    private boolean CheckInputIsEmpty(String accountNo, String securityCode) {
        // Two-field variant used when requesting a code; it marks the offending EditText with
        // DeviceUtil.showError instead of showing a toast.
        boolean result = false;
        if (TextUtils.isEmpty(accountNo)) {
            DeviceUtil.showError(getString(R.string.account_no_empty_tip),forgetpwd_account_et);
            return result;
        } else if (TextUtils.isEmpty(securityCode)) {
            DeviceUtil.showError(getString(R.string.account_securitycode_empty_tip),forgetpwd_securitycode_et);
            return result;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 检验验证码是否正确
     * 
     * @param SecurityCode
     * @return
     */
    private Boolean checkSecurityCode(String SecurityCode) {
        CaptchaGenerator captchaGenerator = CaptchaGenerator.getInstance();
        // Exact, case-sensitive String.equals against the code of the captcha currently shown;
        // callers pass trimmed text, never null.
        if (SecurityCode.equals(captchaGenerator.getCode())) {
            return true;
        } else {
            DeviceUtil.showError(getString(R.string.account_security_code_error),
                    forgetpwd_securitycode_et);
        }
        return false;
    }

    /**
     * 检验动态密码
     */
    private void CheckDynamic() {
        // upsUrl is filled in order with message id, encrypted code, network flag and encrypted
        // account, each one URL-encoded.
        String getresetPwdNextResult = String.format(ServiceUrls.upsUrl,URLEncoder.encode(dynamicMessageId),
                URLEncoder.encode(DeviceUtil.encryptSafe(forgetpwd_dynamicpwd_et_str)),URLEncoder.encode(flag_networkType),
                URLEncoder.encode(DeviceUtil.encryptSafe(forgetpwd_account_et_str)));
        System.out.println("動態密碼短信ID03"+dynamicMessageId);
        jsonAccount = new ApiService();
        // New ApiService and CommonResult are stored in fields before the thread starts.
        commonResult = new CommonResult();

        progressDialog = new ProgressDialog(AtyForgetPwd.this);
        progressDialog
                .setMessage(getString(R.string.forgetpwd_dynamicpwd_et_check));
        progressDialog.show();
        Thread getresetPwdNextResultThread = new Thread(
                new AccountUpdateRunnable(this, getresetPwdNextResult));
        getresetPwdNextResultThread.start();

    }

    /**
     * 获取动态密码计时器
     * 
     * @param millisInFuture
     * @param countDownInterval
     */
    final void countTextDownTimer(long millisInFuture, long countDownInterval) {
        // Does nothing until initView has bound the label.
        if (forgetpwd_getdynamicpwd_tv != null) {
            String normalString = getResources().getString(
                    R.string.forgetpwd_getdynamicpwd_tv);
            // Cancels any running timer before replacing it, so only one countdown updates the
            // label.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new DynamicPwdCountDownTimer(this,
                    millisInFuture, countDownInterval, normalString);
            countDownTimer.start();
        }
    }

    final void cancelCountTextDownTimer(){
        if (forgetpwd_getdynamicpwd_tv != null){
            String normalString = getResources().getString(
                    R.string.forgetpwd_getdynamicpwd_tv);
            // Only restores the label and re-enables it when a timer was created; text is reset
            // before the timer is cancelled.
            if (null != countDownTimer){
                forgetpwd_getdynamicpwd_tv.setEnabled(true);
                forgetpwd_getdynamicpwd_tv.setText(normalString);
                countDownTimer.cancel();
            }
            
        }
    }

    private void initView(){
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(getString(R.string.account_forgetpwd_title));
        tv_version_code = (TextView) findViewById(R.id.tv_version_code);
        tv_version_code.setText(DeviceUtil.getVersionName(this));
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // The captcha image uses R.id.login_codeimage_iv, which is the id onClick switches on to
        // refresh it.
        forgetpwd_codeimage_iv = (ImageView) findViewById(R.id.login_codeimage_iv);
        forgetpwd_codeimage_iv.setOnClickListener(this);
        forgetpwd_account_et = (EditText)findViewById(R.id.forgetpwd_account_et);
        forgetpwd_securitycode_et = (EditText)findViewById(R.id.forgetpwd_securitycode_et);
        // textWatcher is a field initializer, so it is set during construction, before onCreate
        // calls initView.
        forgetpwd_securitycode_et.addTextChangedListener(textWatcher);
        forgetpwd_dynamicpwd_et = (EditText) findViewById(R.id.forgetpwd_dynamicpwd_et);
        forgetpwd_getdynamicpwd_tv = (TextView) findViewById(R.id.forgetpwd_getdynamicpwd_tv);
        forgetpwd_showMessage_tv = (TextView) findViewById(R.id.forgetpwd_showMessage_tv);
        forgetpwd_submit_bt = (Button) findViewById(R.id.forgetpwd_submit_bt);
        forgetpwd_getdynamicpwd_tv.setOnClickListener(this);
        forgetpwd_submit_bt.setOnClickListener(this);
        //界面初始化加载验证码
        CaptchaGenerator captchaGenerator = CaptchaGenerator.getInstance();
        // A first captcha is generated here so that a code exists before any comparison.
        forgetpwd_codeimage_iv.setImageBitmap(captchaGenerator.generate());
    }
    
    //验证码输入框监听事件
    private TextWatcher textWatcher = new ForgetPwdCodeWatcher(this);
    
    /**
     * 控件点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Network state is read once per click; only the get-code and submit branches use it.
        Boolean networkOk = SettingsStore.isNetworkState(this);
        switch (v.getId()) {
            case R.id.btn_back:

                finish();
                break;
            case R.id.login_codeimage_iv:
                CaptchaGenerator captchaGenerator = CaptchaGenerator.getInstance();
                forgetpwd_codeimage_iv.setImageBitmap(captchaGenerator.generate());
                break;
            case R.id.forgetpwd_getdynamicpwd_tv:
                if (networkOk){
                    checkUser();
                }else{
                    OkDialog dialog = new OkDialog(this);
                    dialog.show();
                }
                break;
            case R.id.forgetpwd_submit_bt:
                // Submit rereads all three fields instead of trusting values from an earlier
                // get-code tap.
                forgetpwd_account_et_str = forgetpwd_account_et.getText().toString().trim().toUpperCase();
                forgetpwd_securitycode_et_str = forgetpwd_securitycode_et.getText().toString().trim();
                forgetpwd_dynamicpwd_et_str = forgetpwd_dynamicpwd_et.getText().toString().trim();
                Boolean result1 = CheckInputIsEmpty(forgetpwd_account_et_str,forgetpwd_securitycode_et_str,forgetpwd_dynamicpwd_et_str);
                
                // Short-circuit: the captcha is compared only after all fields are non-empty, so
                // at most one error shows.
                if (result1&&checkSecurityCode(forgetpwd_securitycode_et_str)){
                    if(networkOk){
                        CheckDynamic();
                        
                    }else{
                        OkDialog dialog = new OkDialog(this);
                        dialog.show();
                    }
                    
                }
                
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_forgetpwd);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks onto the label after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onmygc() {
        
    }

}
