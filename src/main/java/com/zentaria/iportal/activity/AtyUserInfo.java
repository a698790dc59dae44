/*
 * Read-only profile screen. The layout is set once in onCreate, but views are bound and data
 * loaded in onResume through load, so every return to the screen redraws it. If getUserInfo
 * returns a value, it is shown directly. Otherwise UserInfoLoadTask is started with this activity.
 * initUserInfo and userBaseInfo are package-private, so classes in this package can fill the
 * fields. The modify button opens AtyUserInfoModify only once userBaseInfo is set.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.UserBaseInfoResult;

/**
 * 用戶基本個人信息頁面.
 *
 */
public class AtyUserInfo extends AtyBaseLock implements View.OnClickListener {

	private Button btn_back;
	private Button btn_modify;
	private TextView title;
	private TextView tv_office_tel;
	private TextView tv_mobile_tel;
	private TextView tv_short_no;
	private TextView tv_notes;
	private TextView tv_assi_name;
	private TextView tv_assi_tel;
	private TextView tv_assi_notes;
	private TextView tv_in_date;
	private TextView tv_in_years;
	private TextView tv_forein_type;
	private TextView tv_out_type;
	private TextView tv_education;
	private TextView tv_main_country;
	private TextView tv_main_work_factiory;
	private TextView tv_dept_name;
	private TextView tv_post_level;
	private TextView tv_head_ship;
	private TextView tv_post_rank;
	private TextView tv_commitee;
	private TextView tv_live_status;
	private TextView tv_address;
	
	/**
	 * Null until initData copies the cached info or another class in the package assigns it.
	 * onClick checks it before opening the edit screen.
	 */
	UserBaseInfoResult userBaseInfo;
	
	private void initData() {
		title.setText("個人信息");
		// getUserInfo is called twice: once to test for null and once to keep the value.
		if( this.getUserInfo()!=null){
			userBaseInfo = getUserInfo();
			initUserInfo();
		}else{
			new UserInfoLoadTask(this).execute();
		}
	}

	/**
	 * Requires userBaseInfo to be non-null and initView to have run. Each getter's value is put
	 * into its TextView without checks.
	 */
	final void initUserInfo() {
		tv_office_tel.setText(userBaseInfo.getOfficeTel());
		tv_mobile_tel.setText(userBaseInfo.getMobileTel());
		tv_short_no.setText(userBaseInfo.getShortNo());
		// The notes line displays the group email value.
		tv_notes.setText(userBaseInfo.getGroupEmail());
		tv_assi_name.setText(userBaseInfo.getAssiName());
		tv_assi_tel.setText(userBaseInfo.getAssiTel());
		tv_assi_notes.setText(userBaseInfo.getAssiNotes());
		tv_in_date.setText(userBaseInfo.getInDate());
		tv_in_years.setText(userBaseInfo.getInYears());
		tv_forein_type.setText(userBaseInfo.getForeinType());
		tv_out_type.setText(userBaseInfo.getOutType());
		tv_education.setText(userBaseInfo.getEducation());
		tv_main_country.setText(userBaseInfo.getMainCountry());
		tv_main_work_factiory.setText(userBaseInfo.getMainWorkFactory());
		tv_dept_name.setText(userBaseInfo.getDeptName());
		tv_post_level.setText(userBaseInfo.getPostLevel());
		tv_head_ship.setText(userBaseInfo.getHeadShip());
		tv_post_rank.setText(userBaseInfo.getPostRank());
		tv_commitee.setText(userBaseInfo.getCommitee());
		tv_live_status.setText(userBaseInfo.getLiveStatus());
		tv_address.setText(userBaseInfo.getAddress());
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.titlebar_btn_back);
		title = (TextView) findViewById(R.id.titlebar_tv_title);
		// Binds the modify button and all twenty-one detail views in one line, then attaches this
		// activity as the modify button's listener.
		btn_modify = (Button) findViewById(R.id.btn_modify);		tv_office_tel=(TextView) findViewById(R.id.tv_office_tel);		tv_mobile_tel=(TextView) findViewById(R.id.tv_mobile_tel);		tv_short_no=(TextView) findViewById(R.id.tv_short_no);		tv_notes=(TextView) findViewById(R.id.tv_notes);		tv_assi_name=(TextView) findViewById(R.id.tv_assi_name);		tv_assi_tel=(TextView) findViewById(R.id.tv_assi_tel);		tv_assi_notes=(TextView) findViewById(R.id.tv_assi_notes);		tv_in_date=(TextView) findViewById(R.id.tv_in_date);		tv_in_years=(TextView) findViewById(R.id.tv_in_years);		tv_forein_type=(TextView) findViewById(R.id.tv_forein_type);		tv_out_type=(TextView) findViewById(R.id.tv_out_type);		tv_education=(TextView) findViewById(R.id.tv_education);		tv_main_country=(TextView) findViewById(R.id.tv_main_country);		tv_main_work_factiory=(TextView) findViewById(R.id.tv_main_work_factiory);		tv_dept_name=(TextView) findViewById(R.id.tv_dept_name);		tv_post_level=(TextView) findViewById(R.id.tv_post_level);		tv_head_ship=(TextView) findViewById(R.id.tv_head_ship);		tv_post_rank=(TextView) findViewById(R.id.tv_post_rank);		tv_commitee=(TextView) findViewById(R.id.tv_commitee);		tv_live_status=(TextView) findViewById(R.id.tv_live_status);		tv_address=(TextView) findViewById(R.id.tv_address);				btn_modify.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	/**
	 * Binding must come first, because initData may call initUserInfo straight away.
	 */
	private void load() {
		initView();
		initData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here. Binding and loading are left to onResume.
		setContentView(R.layout.user_info);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds and reloads on every resume, so details edited in AtyUserInfoModify appear when
		// the user comes back, provided getUserInfo returns the updated data.
		load();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_modify:
			// Before the profile is loaded, a tap on modify is silently ignored.
			if(userBaseInfo!=null){
			startActivity(new Intent(this, AtyUserInfoModify.class));
			}
			break;
		case R.id.titlebar_btn_back:
			finish();
			break;
		}
	}
}
