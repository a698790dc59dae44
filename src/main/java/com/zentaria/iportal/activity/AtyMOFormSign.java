/*
 * Shows the list of forms waiting for sign-off. onCreate reads an optional WaitSignListResult and
 * the password extra from the launching intent. Each onResume either renders that result through
 * initData or, when it is absent, empties the list and starts SignFormLoadTask. The adapter is
 * built once on the same list instance, so later refreshes only refill the list and call
 * notifyDataSetChanged.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormSignTypeDetail;
import com.zentaria.iportal.bean.WaitSignListResult;

import java.util.ArrayList;
import java.util.List;

public class AtyMOFormSign extends AtyBaseLock implements View.OnClickListener{
	private SignFormAdapter pAdapter = null;
	/**
	 * Shared with SignFormAdapter by reference; it must be refilled in place rather than replaced,
	 * or the adapter would keep showing the old list.
	 */
	private List<FormSignTypeDetail> list = new ArrayList<FormSignTypeDetail>();
	LinearLayout ll_title_praise;
	ListView lv_form_sign_title_list;
	WaitSignListResult waitSignListResult = null;
	private Button btn_back;
	private TextView title;

	String pwd;

	/**
	 * Only called when waitSignListResult is non-null. Status "2" shows the server message as a
	 * toast and "1" copies the entries into the list. Any other status leaves the list cleared
	 * without notifying the adapter.
	 */
	final void initData() {
		list.clear();
		if (waitSignListResult.getIsOk().equals("2")) {
			ToastUtil.showToast(AtyMOFormSign.this, waitSignListResult.getMsg());
		} else if (waitSignListResult.getIsOk().equals("1")) {
			list.addAll(waitSignListResult.getList());
			// The adapter is created on the first successful load and later loads only notify it,
			// so the ListView keeps a single adapter.
			if(pAdapter == null){
				pAdapter = new SignFormAdapter(AtyMOFormSign.this, AtyMOFormSign.this,list);
				lv_form_sign_title_list.setAdapter(pAdapter);
			}else{
				pAdapter.notifyDataSetChanged();	
			}
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText("待签核表单");
		lv_form_sign_title_list = (ListView) findViewById(R.id.lv_form_sign_title_list);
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
		setContentView(R.layout.layout_mo_form_sign_aty);
		pwd = getIntent().getStringExtra("LOGIN_PWD");
		waitSignListResult = (WaitSignListResult)getIntent().getSerializableExtra("WaitSignListResult");
		initView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no result passed in, the stale rows are dropped before the task loads fresh data;
		// otherwise the passed result is shown again on every resume.
		if(waitSignListResult == null){
			list.clear();
			// the adapter is only created once data has been shown
			if (pAdapter != null) {
				pAdapter.notifyDataSetChanged();
			}
			new SignFormLoadTask(this).execute();
		}else{
			initData();
		}
	}

}
