/*
 * Lets a signed-in user change their password. A submit tap first needs the network check to pass.
 * The old, new and confirm inputs are then trimmed and checked in turn: none may be empty, the new
 * one needs at least six characters, and it must match the confirmation. Each failed check shows a
 * toast and ends the chain, so later checks run only when the earlier ones pass. After all checks
 * pass, a progress dialog is shown and ModifyPasswordRunnable starts on a new thread with this
 * activity. The inputs and account number are held in protected fields set before that thread
 * starts.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.bean.SerialMarker;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyModifyPassword extends AtyBaseLock implements View.OnClickListener {
   
    protected EditText oldPWD_et, newPWD_et, confrirmNewPWD_et;
    protected Button btn_back, forgetpwd_submit_bt;
    protected TextView title, modifypwd_forgetpwd_bt, tv_version_code;
    /**
     * Filled by onModifyPWD on each submit; strAccountNO stays null until a submit finds user
     * info.
     */
    protected String phoneNumber, deviceID, strNewPWD,
            strOldPWD, strconfrirmNewPWD, strAccountNO= null;
    protected CommonResult modifyPWDResult;
    protected SerialMarker netWorkResult;
    /**
     * A new dialog is created and assigned on each submit that passes all checks.
     */
    protected ProgressDialog progressDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new ModifyPasswordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_modifypwd);
        tv_version_code = (TextView) findViewById(R.id.tv_version_code);
        tv_version_code.setText(DeviceUtil.getVersionName(this));
        oldPWD_et = (EditText) findViewById(R.id.modify_oldpwd_et);
        newPWD_et = (EditText) findViewById(R.id.new_pwd_et);
        confrirmNewPWD_et = (EditText) findViewById(R.id.confrirm_pwd_et);

        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.modify_password));
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        forgetpwd_submit_bt = (Button) findViewById(R.id.modify_pwd_submit_bt);
        forgetpwd_submit_bt.setOnClickListener(this);

        modifypwd_forgetpwd_bt = (TextView) findViewById(R.id.modifypwd_forgetpwd_bt);
        modifypwd_forgetpwd_bt.setOnClickListener(this);

        // Computed once when the screen is created and kept for the life of the activity.
        deviceID = DeviceUtil.getEncryptedDeviceId(this);
       
    }

    /**
     * 检测新密码与确认密码是否一致
     * 
     * @param strNewPWD
     * @param strconfrirmNewPWD
     */
    private Boolean CheckOldNewPWD(String strNewPWD,String strconfrirmNewPWD) {
        Boolean bOK = false;
        // TextUtils.equals compares case by case, so "abc123" against "ABC123" fails and shows the
        // mismatch toast.
        if (!TextUtils.equals(strNewPWD, strconfrirmNewPWD)) {
        	 DeviceUtil.showToast(this,getString(R.string.the_old_and_new_password_not_the_same));
           
        }
        else
        {
        	bOK = true;
        }
        return bOK;

    }
    
    /**
     * 检测密码长度
     * 
     * @param password
     */
    private Boolean CheckPassWordLength(String password) {
        Boolean bOK = false;
        // The length is measured after trimming, so "12345 " becomes "12345", has 5 characters and
        // is rejected.
        if (password.length() < 6) {
        	DeviceUtil.showToast(this,getString(R.string.password_should_greater_than_or_equalto_6digits_number_character));
        }
        else
        {
        	bOK = true;
        }
        return bOK;

    }

    /**
     * 检测输入内容是否为空
     * 
     * @param strOldPWD
     * @param strNewPWD
     * @param strconfrirmNewPWD
     */
    private Boolean checkInputIsEmpty(String strOldPWD, String strNewPWD,String strconfrirmNewPWD) {
        Boolean bOK = false;
        // Fields are checked in screen order and only the first empty one is reported, so with all
        // three blank only the old-password prompt shows.
        if (TextUtils.isEmpty(strOldPWD)) {
            DeviceUtil.showToast(this,"請輸入舊密碼");
        } else if (TextUtils.isEmpty(strNewPWD)) {
        	 DeviceUtil.showToast(this,"請輸入新密碼");
           
        } else if (TextUtils.isEmpty(strconfrirmNewPWD)) {
        	 DeviceUtil.showToast(this,"請輸入確認密碼");
           
        } else {
        	bOK = true;
        }
        return bOK;

    }


    final String getModifyPWdURL(String oldpwd, String newpwd, String confrim) {

        // Each password is passed through DeviceUtil.encryptSafe and then URL-encoded, so
        // characters such as + or / stay intact as query values. The results are placed into
        // ServiceUrls.cpwdUrl in the order old, new, confirm.
        return String.format(ServiceUrls.cpwdUrl, 
				URLEncoder.encode(DeviceUtil.encryptSafe(oldpwd)),
				URLEncoder.encode(DeviceUtil.encryptSafe(newpwd)),
				URLEncoder.encode(DeviceUtil.encryptSafe(confrim)));
        
    }


    private void onModifyPWD() {

        // Because of the trimming, leading and trailing spaces never count toward the length check
        // and are never sent.
        strNewPWD = newPWD_et.getText().toString().trim();
        strOldPWD = oldPWD_et.getText().toString().trim();
        strconfrirmNewPWD = confrirmNewPWD_et.getText().toString().trim();
        
        // Without user info the submit does nothing at all: no toast and no dialog.
        if(App.getInstance().getUserInfo() != null){
        	 strAccountNO = getSysUserID();
       
        	if (!checkInputIsEmpty(strOldPWD, strNewPWD, strconfrirmNewPWD))
        	{
        		return;
        	}
        
        	if(!CheckPassWordLength(strNewPWD))
        	{
       	 		return;
       	 	}
        
        	// Only a mismatch also opens OkDialog; empty and too-short inputs show just a toast.
        	if (CheckOldNewPWD(strNewPWD,strconfrirmNewPWD))
        	{
        		 // Shown before the thread starts, so it is visible for the whole request.
        		 progressDialog = new ProgressDialog(this);
        		 progressDialog.setMessage(getString(R.string.updating));
        		 progressDialog.show();
        		 // The request runs off the UI thread; the runnable receives this activity, where
        		 // the fields above were set.
        		 new Thread(new ModifyPasswordRunnable(AtyModifyPassword.this)).start();
        	}
        	else
        	{
        		new OkDialog(this).show();
        		return;
        	}
        }

    }
    
    /**
     * Builds a one-button alert with a fixed title and message; its confirm button is handled by
     * RetryActivityClickListener for this activity.
     */
    private void showNormalDia() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(R.drawable.ic_launcher); // 设置标题的图片
		builder.setTitle("本機號碼與人事系統不一致");
		builder.setMessage("請聯系HR改手機號GL：500+10001 ZZ：500+10002 TY：500+10003");

		builder.setPositiveButton("確定", new RetryActivityClickListener(
				AtyModifyPassword.this));

		AlertDialog dialog = builder.create();

		dialog.show();
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.modify_pwd_submit_bt:
            if (SettingsStore.isNetworkState(this)) { // 网络检测ok,才允许连接操作
                onModifyPWD();
            } else {
                // Offline taps show OkDialog and never reach onModifyPWD.
                new OkDialog(AtyModifyPassword.this).show();
            }

            break;
        case R.id.modifypwd_forgetpwd_bt:
            Intent intent = new Intent();
            intent.setClass(this, AtyForgetPwd.class);
            // setFlags replaces any flags already on the intent with this one value.
            intent.setFlags(AtyForgetPwdNext.SETPWD_SETING_FLAG);
            startActivity(intent);
            // Finishing here means the back button from the forgot-password screen does not return
            // to this one.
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
