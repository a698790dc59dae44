/*
 * Shows the "my equities" screen with a tab row and a privilege-info fragment declared in the
 * layout. onCreate binds the views and finds that fragment by id, then initData sets the title and
 * calls showPrivilegeInfo. showPrivilegeInfo shows the fragment, highlights its icon and label,
 * and calls FrgPrivilegeInfo.loadData. Only the back button and the privilege tab get click
 * listeners; each tap on the tab reloads the data.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 我的权益
 */
public class AtyMyEquities extends AtyBaseLock implements View.OnClickListener {

	private LinearLayout ly_privilege_info, ly_seckill_record;

	private ImageView img_privilege_info, img_seckill_record;

	private TextView tv_privilege_info, tv_seckill_record;

	private TextView title;

	private Button btn_back;

	private Fragment frg_privilege_info, frg_seckill_record;

	private void initData() {
		title.setText("我的權益");
		showPrivilegeInfo();
	}

	private void initView() {
		ly_privilege_info = (LinearLayout) findViewById(R.id.ly_privilege_info);
		ly_seckill_record = (LinearLayout) findViewById(R.id.ly_seckill_record);
		// 图标
		img_privilege_info = (ImageView) findViewById(R.id.img_privilege_info);
		img_seckill_record = (ImageView) findViewById(R.id.img_seckill_record);
		// 文字
		tv_privilege_info = (TextView) findViewById(R.id.tv_privilege_info);
		tv_seckill_record = (TextView) findViewById(R.id.tv_seckill_record);

		title = (TextView) findViewById(R.id.title);
		btn_back = (Button) findViewById(R.id.btn_back);
		// 获取Fragment
		frg_privilege_info = getSupportFragmentManager().findFragmentById(
				R.id.frg_privilege_info);
		btn_back.setOnClickListener(this);
		ly_privilege_info.setOnClickListener(this);
	}

	private void showPrivilegeInfo() {
		// 开启Fragment事务
		getSupportFragmentManager().beginTransaction().show(frg_privilege_info)
				.commit();
		// Only the hover icon and highlight colour are set here; nothing in this class resets
		// them.
		img_privilege_info.setImageResource(R.drawable.icon_privilege_hover);
		tv_privilege_info.setTextColor(getResources().getColor(
				R.color.title_bg_color));
		((FrgPrivilegeInfo) frg_privilege_info).loadData();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.ly_privilege_info:
			showPrivilegeInfo();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_my_equities);
		initView();
		initData();
	}
}
