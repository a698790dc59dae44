/*
 * Non-cancelable dialog showing the service terms page in a WebView, with confirm and exit
 * buttons. Confirm dismisses the dialog. If SettingsStore has no agreement recorded, it also
 * encrypts the employee number with AesUtil, URL-encodes it into ServiceUrls.scUrl and sends it
 * with AgreementSubmitTask, which stores the server's answer and then calls the callback. Exit
 * dismisses and quits through App.exitApp.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;

public class AgreementDialog extends Dialog implements
		android.view.View.OnClickListener {

	Context context;

	private Button exitButton;

	private Button confirmButton;

	private WebView webView;

	private String empNo;

	/**
	 * Package-visible for AgreementSubmitTask, which calls it with no null check, so set it
	 * through setCallback before confirm can run.
	 */
	AgreementCallback callback;

	public AgreementDialog(Context context, String empNo) {
		super(context, R.style.dialog);
		// Set in the constructor so the animation applies from the first show.
		getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
		this.empNo = empNo;
		this.context = context;
	}

	private void initViews() {
		setCancelable(false);
		webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl(ServiceUrls.touserPageUrl);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		exitButton = (Button) findViewById(R.id.exit_button);
		exitButton.setOnClickListener(this);
	}

	public void setCallback(AgreementCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			this.dismiss();
			// 在這裡服務條款勾選上傳到Server
			if (!SettingsStore.isServiceTermsAgreed(context)) {
				String url = null;
				String encryptPhoneNo = null;
				try {
					encryptPhoneNo = AesUtil.encrypt(empNo);
					url = String.format(ServiceUrls.scUrl,
							URLEncoder.encode(encryptPhoneNo));
					new AgreementSubmitTask(this).execute(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.exit_button:
			this.dismiss();
			App.getInstance().exitApp();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_agreement);
		initViews();

	}

}
