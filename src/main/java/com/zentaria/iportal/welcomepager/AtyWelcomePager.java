/*
 * Shows the paged welcome screen and, when the start control is tapped with a network available,
 * asks the server about this device before moving on. isFirstLogin builds the request URL from two
 * device identifiers, shows progressDialog and submits a PageDataLoader to the shared
 * executorService. LoginCheckHandler, held in handler, handles the GET_SUCCESS, GET_ERROR and
 * SERVER_ERROR codes, dismisses progressDialog and calls back into getUserBaseInfo.
 * WelcomePageChangeListener writes currentPageItem and toggles the bottom views, so it shares that
 * counter with the next control.
 */
package com.zentaria.iportal.welcomepager;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.view.CirclePageIndicator;

import java.net.URLEncoder;

/***
 * AtyWelcomePager 欢迎界面
 */
public class AtyWelcomePager extends AtyBase implements View.OnClickListener {

	/**
	 * Created only in isFirstLogin and dismissed by LoginCheckHandler, so it stays null until the
	 * start control has led to a request.
	 */
	ProgressDialog progressDialog;

	/**
	 * Message codes matched in LoginCheckHandler.handleMessage; a code with no case there falls to
	 * its default branch and is ignored.
	 */
	static final int GET_SUCCESS = 1;

	static final int GET_ERROR = 2;

	static final int GET_BASEINFO_SUCCESS = 3;

	static final int SERVER_ERROR = 4;

	private WelcomePagerAdapter mAdapter;
	private ViewPager mPager;
	private CirclePageIndicator mIndicator;

	TextView sys_welcomepage_bottom_next_tv;
	View sys_welcomepage_bottom_deliver;
	private TextView sys_welcomepage_bottom_start_tv;
	/**
	 * Index of the visible page, advanced by the next control and overwritten by
	 * WelcomePageChangeListener on every scroll; with pagerCount 2 it runs 0, 1, 2.
	 */
	int currentPageItem = 0;
	int pagerCount = 2;

	private String userId = "";

	/**
	 * Given this activity so that message handling can reach progressDialog, getUserBaseInfo and
	 * the activity's navigation.
	 */
	Handler handler = new LoginCheckHandler(this);

	/***
	 * 此方法是获取用户信息逻辑
	 * 
	 * @param id
	 *            用户ID
	 */
	final void getUserBaseInfo(final String id) {

		final ApiService apiService = new ApiService();

		// The loader runs on executorService, so this returns at once; LoginCheckHandler calls it
		// just before finishing the activity.
		executorService.submit(new UserInfoLoader(this, apiService, id));

	}

	//判断是否首次登录 
	public void isFirstLogin() {

		String android_id = DeviceUtil.getAndroidId(this);
		String udid = DeviceUtil.getUniqueId(this);
		String alcUrl = ServiceUrls.alcUrl;
		// Both identifiers are URL-encoded before String.format fills alcUrl's format specifiers,
		// UDID first and Android ID second.
		String encodedUDID = URLEncoder.encode(udid);
		String encodedAndroidID = URLEncoder.encode(android_id);
		alcUrl = String.format(alcUrl, encodedUDID, encodedAndroidID);
		System.out.println("isFirstLogin = " + alcUrl);
		final ApiService apiService = new ApiService();
		// The dialog is shown before the loader is submitted, so any result handled afterwards
		// finds a dialog to dismiss.
		progressDialog = new ProgressDialog(AtyWelcomePager.this, ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("正在加載，請稍後……");
		progressDialog.show();
		executorService.submit(new PageDataLoader(this, apiService, alcUrl));

	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sys_welcomepage_bottom_next_tv:
			// Keeps the index at most pagerCount: from index 2 a tap does nothing.
			if (currentPageItem < pagerCount) {
				mPager.setCurrentItem(++currentPageItem);
			}
			break;
		case R.id.sys_welcomepage_bottom_start_tv:
			// Without a network no request is made and only an error toast appears.
			if (SettingsStore.isNetworkState(this)) {

				isFirstLogin();
			} else {
				DeviceUtil.showToast(this, getString(R.string.error_net_other));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_welcomepage);
		mAdapter = new WelcomePagerAdapter(getSupportFragmentManager());

		mPager = (ViewPager) findViewById(R.id.sys_welcomepage_pager);
		mPager.setAdapter(mAdapter);
		mPager.setCurrentItem(currentPageItem);

		sys_welcomepage_bottom_next_tv = (TextView) findViewById(R.id.sys_welcomepage_bottom_next_tv);
		sys_welcomepage_bottom_next_tv.setOnClickListener(this);

		sys_welcomepage_bottom_start_tv = (TextView) findViewById(R.id.sys_welcomepage_bottom_start_tv);
		sys_welcomepage_bottom_start_tv.setOnClickListener(this);
		sys_welcomepage_bottom_deliver = findViewById(R.id.sys_welcomepage_bottom_deliver);
		mIndicator = (CirclePageIndicator) findViewById(R.id.sys_welcomepage_indicator);
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

}
