/*
 * Lists the user's orders. It extends AtyBase, not AtyBaseLock, and overrides
 * onMessageReceiverEventHandler and onmygc with empty bodies. onCreate binds the views before
 * initData, because initData writes into title. initData sets the title and starts LoadOrdersTask
 * with ServiceUrls.gmoUrl filled with the encrypted, URL-encoded getSysUserID value, or shows an
 * OkDialog when offline.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 我的訂單
 */
public class AtyMyOrders extends AtyBase implements View.OnClickListener {

	private Button btn_back;
	private TextView title;
	ListView lv_my_orders;
	TextView tv_my_orders_show_message;
	ProgressBar refresh_my_order_progressbar;

	/**
	 * 初始化我的訂單數據
	 */
	private void initData() {
		title.setText("我的訂單");
		// The task is created before the network check; when offline it is simply never executed.
		// An AsyncTask can run only once, so each call makes a new one.
		LoadOrdersTask loadOrdersTask = new LoadOrdersTask(this);
		try {
			String url = String.format(ServiceUrls.gmoUrl,
					URLEncoder.encode(AesUtil.encrypt(getSysUserID())));
			if (getNetworkstate()) {
				loadOrdersTask.execute(new String[] { url });
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加載控件
	 */
	private void initView() {
		title = (TextView) findViewById(R.id.title);
		tv_my_orders_show_message = (TextView) findViewById(R.id.tv_my_orders_show_message);
		refresh_my_order_progressbar = (ProgressBar) findViewById(R.id.refresh_my_order_progressbar);
		lv_my_orders = (ListView) findViewById(R.id.lv_my_orders);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorders);
		initView();
		initData();
	}

	@Override
	public void onMessageReceiverEventHandler(Intent broadcast) {

	}

	@Override
	public void onmygc() {

	}

}
