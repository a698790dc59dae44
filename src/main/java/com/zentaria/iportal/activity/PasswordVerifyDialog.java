/*
 * Asks for a passcode and submits it, together with the subtitle, through LoginTask. show()
 * inflates emp_password_dialog into a separate styled Dialog, binds the views and listeners, fills
 * in the texts, loads url into the WebView, and starts an 11-second countdown with the confirm
 * button disabled. The views stay null until show() has run, so onClick depends on show() having
 * been called.
 */
package com.zentaria.iportal.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;

/**
 * 说明：口令密码对话框,登录用
 */
public class PasswordVerifyDialog extends Dialog implements View.OnClickListener {

	private TextView titleView;
	private TextView subtitleView;
	private ImageView toggleIcon;
	private TextView messageView;
	private EditText passwordInput;
	private FrameLayout detailPanel;
	private WebView webView;
	private String title = "";
	private String message = "";
	private String subtitle = "";
	String extra = "";
	private String url = "";
	private String password = "";
	Button confirmButton;
	Dialog dialog;
	Context context;
	BooleanCallback listener;

	/**
	 * Holds "0" while the toggle has the panel hidden and "1" while it is shown. The first press
	 * makes the panel visible whatever its state in the layout.
	 */
	private String panelState = "0";
	private ResendCodeTimer countDownTimer = null;

	public PasswordVerifyDialog(Context context, String title, String message, String subtitle, String url,
			String extra) {
		super(context);
		this.context = context;
		this.title = title;
		this.message = message;
		this.url = url;
		this.extra = extra;
		this.subtitle = subtitle;
		// This inner Dialog, not this instance, is the window that show() displays.
		this.dialog = new Dialog(context, R.style.dialog_style);
	}

	private void fillAndStartCountdown() {
		this.confirmButton.setEnabled(false);
		this.titleView.setText(this.title);
		this.subtitleView.setText(this.subtitle);
		this.messageView.setText(this.message);
		webView.loadUrl(url);
		// 11 * 1000 ms with 1000 ms ticks; the timer is given this dialog.
		countDownTimer = new ResendCodeTimer(this, 11 * 1000, 1 * 1000);
		countDownTimer.start();
	}

	public void setListener(BooleanCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_login_dialog_toggle:
			// 切换FrameLayout显示状态
			if (panelState.equals("0")) {
				panelState = "1";
				this.detailPanel.setVisibility(View.VISIBLE);
			} else if (panelState.equals("1")) {
				panelState = "0";
				this.detailPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_forget:
			Intent intent = new Intent(context, AtyForgetPwd.class);
			context.startActivity(intent);
			break;
		case R.id.bt_login:
			// trim makes a whitespace-only entry count as empty, which shows the toast instead of
			// sending a request.
			password = this.passwordInput.getText().toString().trim();
			// 登录验证、校验
			if (!TextUtils.isEmpty(password)) {
				try {
					// Subtitle and password are each encrypted with AesUtil and URL-encoded into
					// srcomUrl. If encryption throws, the stack trace is printed and no request or
					// message follows.
					String url2 = String.format(ServiceUrls.srcomUrl, URLEncoder.encode(AesUtil.encrypt(subtitle)), URLEncoder.encode(AesUtil.encrypt(password)));

					new LoginTask(this).execute(url2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.showToast(this.context, "请输入口令密码!", Toast.LENGTH_SHORT);
			}
			break;
		}
	}

	@Override
	public void show() {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View layout = inflater.inflate(R.layout.emp_password_dialog, null);
		this.dialog.setContentView(layout);

		this.titleView = (TextView) layout.findViewById(R.id.tv_login_dialog_title);
		this.subtitleView = (TextView) layout.findViewById(R.id.tv_login_dialog_subtitle);
		toggleIcon = (ImageView) layout.findViewById(R.id.iv_login_dialog_toggle);
		this.messageView = (TextView) layout.findViewById(R.id.tv_login_dialog_message);
		// The FrameLayout found as tv_forget also gets this listener, so tapping it reaches the
		// tv_forget case and opens AtyForgetPwd.
		this.detailPanel = (FrameLayout) layout.findViewById(R.id.tv_forget);
		this.passwordInput = (EditText) layout.findViewById(R.id.et_login_dialog_code2);
		this.confirmButton = (Button) layout.findViewById(R.id.bt_login);
		this.webView = (WebView) layout.findViewById(R.id.wv_advt);
		this.confirmButton.setOnClickListener(this);
		this.detailPanel.setOnClickListener(this);
		toggleIcon.setOnClickListener(this);
		this.fillAndStartCountdown();
		// Not cancelable, so the back key and outside taps do not dismiss it.
		this.dialog.setCancelable(false);
		this.dialog.show();
	}
}
