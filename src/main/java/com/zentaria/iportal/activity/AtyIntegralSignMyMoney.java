/*
 * Loads the user's sign-in record list. onCreate binds the views, and initData builds the dsGmrUrl
 * request from the encrypted system user ID. It runs IntegralSignMoneyLoadTask when online and
 * shows OkDialog otherwise. The back button closes the screen.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.NameValueGroup;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class AtyIntegralSignMyMoney extends AtyBase implements View.OnClickListener {

	private Button btn_back;
	private TextView title;
	TextView tv_integral_sign_list_show_nomessage;
	private String url;
	ProgressBar refresh_integral_sign_list_progressbar;
	ListView lv_integral_sign_list;
	ArrayList<HashMap<String, Object>> mData;

	ApiService jsonAccount;
	IntegralSignMoneyLoadTask getIntegralSignInfoTask;
	NameValueGroup integralSignMoneyResult;

	/**
	 * 加载签到记录
	 */
	private void initData() {

		tv_integral_sign_list_show_nomessage.setVisibility(View.GONE);

		// The task object is built even when offline, but it is executed only in the online
		// branch.
		getIntegralSignInfoTask = new IntegralSignMoneyLoadTask(this);

		// If encryption throws, url stays null, and that null is still passed to the task when
		// online.
		try {
			String encryptedUserId = AesUtil.encrypt(getSysUserID());
			url = String.format(ServiceUrls.dsGmrUrl, URLEncoder.encode(encryptedUserId));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (getNetworkstate()) {

			getIntegralSignInfoTask.execute(url);
		} else {

			new OkDialog(this).show();
		}

	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.common_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.common_value_title);
		title.setText("每日籤到");
		lv_integral_sign_list = (ListView) findViewById(R.id.lv_integral_sign_list);
		refresh_integral_sign_list_progressbar = (ProgressBar) findViewById(R.id.refresh_integral_sign_list_progressbar);
		tv_integral_sign_list_show_nomessage = (TextView) findViewById(R.id.tv_integral_sign_list_show_nomessage);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			break;

		default:

			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.integral_sign_list_layout);
		// initView must run before initData, which changes tv_integral_sign_list_show_nomessage.
		initView();
		initData();
	}

	/**
	 * Overrides the base hook with an empty body.
	 */
	@Override
	public void onmygc() {

	}

}
