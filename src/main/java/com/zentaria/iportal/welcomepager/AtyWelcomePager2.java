/*
 * Shows the same welcome pages as AtyWelcomePager but picks the start control's destination from
 * locally stored state instead of a server call. onClick routes to AtyLogin when SettingsStore
 * reports a first login or when getSysUserID gives an empty id, and otherwise to the gesture
 * unlock screen. Every route from the start control finishes this activity. Page changes go to a
 * PageChangeListener built with this activity.
 */
package com.zentaria.iportal.welcomepager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.lock.UnlockGesturePasswordActivity;
import com.zentaria.iportal.view.CirclePageIndicator;

/***
 * AtyWelcomePager2 欢迎界面 
 */
public class AtyWelcomePager2 extends AtyBase implements View.OnClickListener {

	private WelcomePagerAdapter mAdapter;
	private ViewPager mPager;
	private CirclePageIndicator mIndicator;

	TextView sys_welcomepage_bottom_next_tv;
	View sys_welcomepage_bottom_deliver;
	private TextView sys_welcomepage_bottom_start_tv;
	/**
	 * Page index advanced by the next control; starts at 0 and is shown first in onCreate.
	 */
	int currentPageItem = 0;
	int pagerCount = 2;

 
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.sys_welcomepage_bottom_next_tv:
			// Caps the index at pagerCount, so with pagerCount 2 a tap on page 2 is ignored.
			if (currentPageItem < pagerCount) {
				mPager.setCurrentItem(++currentPageItem);
			}
			break;
		case R.id.sys_welcomepage_bottom_start_tv:
			// The first-login check runs before the stored user id is read, so a first launch
			// always goes to AtyLogin whatever id is stored.
			if(SettingsStore.isFirstLogin(this)){
				startActivity(new Intent(this, AtyLogin.class));
				AtyWelcomePager2.this.finish();
				return ;
			}
			String userId = getSysUserID();
			// TextUtils.isEmpty treats null and "" alike, so both send the user to the login
			// screen with a warning toast.
			if(!TextUtils.isEmpty(userId)){
				startActivity(new Intent(AtyWelcomePager2.this,
						UnlockGesturePasswordActivity.class)
						.setFlags(8));
				AtyWelcomePager2.this.finish();
			}else{
				ToastUtil.showToast(this, "個人信息不存在或已損壞,請重新登錄", Toast.LENGTH_LONG);
				startActivity(new Intent(AtyWelcomePager2.this, AtyLogin.class));
				AtyWelcomePager2.this.finish();
				return ;
			}
			// Reached only after the unlock-screen route; the other two routes return early.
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
		mIndicator.setOnPageChangeListener(new PageChangeListener(this));
	}
}
