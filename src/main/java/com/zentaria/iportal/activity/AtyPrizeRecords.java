/*
 * Prize records screen. onCreate inflates the layout, finds the list, progress bar and
 * empty-message views, and then starts a PrizeQueryTask with this activity. It extends the plain
 * Activity rather than AtyBaseLock, and its back button uses a separate BackClickListener.
 */
package com.zentaria.iportal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 中奖纪录
 * 
 */
public class AtyPrizeRecords extends Activity {
	PrizeAdapter adapter;
	ListView lv_prize_records;
	private Button btn_back;
	TextView tv_prize_nomessage;
	private TextView title;
	ProgressBar refresh_prize_records_progressbar;

	/**
	 * 初始化控件
	 */
	private void initView() {
		tv_prize_nomessage = (TextView) findViewById(R.id.tv_prize_records_show_nomessage);
		refresh_prize_records_progressbar = (ProgressBar) findViewById(R.id.pb_prize_records_refresh_progressbar);
		lv_prize_records = (ListView) findViewById(R.id.lv_prize_records_query);
		btn_back = (Button) findViewById(R.id.btn_phone_list_back);
		btn_back.setOnClickListener(new BackClickListener(this));
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("中獎記錄");
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The task is given the activity and starts only after initView, so the package-visible
		// views it can reach have already been found.
		PrizeQueryTask prizeInfo = new PrizeQueryTask(AtyPrizeRecords.this);
		prizeInfo.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_prize_records);
		initView();
		initData();
	}
}
