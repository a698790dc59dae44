/*
 * Flash-sale records screen. It starts a SeckillTask when created and, when destroyed, cancels
 * that task along with any GetGiftTask held in getGiftAsync.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NinePartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀记录
 * 
 */
public class AtySeckillRecord extends AtyBaseLock {
	SeckillRecordAdapter aRecordAdapter;
	private Button btn_back;
	ListView listView;
	private TextView title;
	List<NinePartInfo> list = new ArrayList<NinePartInfo>();
	private SeckillTask sAsync;
	GetGiftTask getGiftAsync;

	/**
	 * 初始化数据
	 */
	final void initData() {
		sAsync = new SeckillTask(this);
		sAsync.execute(new String[] {});
	}

	final void initView() {
		title = (TextView) findViewById(R.id.title_tv);
		btn_back = (Button) findViewById(R.id.btn_phone_list_back);
		listView = (ListView) findViewById(R.id.lv_sk_records_list_result);
		title.setText("秒殺記錄");
		// The class declares no OnClickListener of its own, so passing this relies on the listener
		// type inherited from AtyBaseLock.
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class's onClick runs first for every view, before the back-button check.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_phone_list_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_skillingrecord_list);
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each task is cancelled only if it was created; passing true asks for running work to be
		// interrupted.
		if (sAsync != null) {
			sAsync.cancel(true);
		}
		if (getGiftAsync != null) {
			getGiftAsync.cancel(true);
		}
	}
}
