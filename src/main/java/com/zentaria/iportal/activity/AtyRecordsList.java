/*
 * Registration records screen. onCreate finds the views and wires the back button to finish.
 * initData then sets the title and starts a RecordsListTask that is handed this activity.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 報名記錄(list)
 * 
 */
public class AtyRecordsList extends AtyBaseLock implements OnClickListener {
	/**
	 * The progress bar, empty-message text, list and adapter are package-visible, so other classes
	 * in this package can reach them through the activity.
	 */
	ProgressBar refresh_activityrecord_title_list_progressbar;
	TextView tv_activityrecord_list_show_nomessage;
	private Button btn_back;
	private TextView title;
	ListView listView;
	RecordsListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_activityregistration_records_list);
		initView();
		initData();
	}

	@Override
	public void onmygc() {
	}

	private void initData() {
		// title is assigned in initView, so initView must run before initData or this line fails
		// on a null reference.
		title.setText("報名記錄");
		RecordsListTask _recordsLoadTask = new RecordsListTask(this);
		_recordsLoadTask.execute();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_phone_list_back);
		listView = (ListView) findViewById(R.id.lv_activityrecord_list_result);
		tv_activityrecord_list_show_nomessage = (TextView) findViewById(R.id.tv_activityrecord_list_show_nomessage);
		refresh_activityrecord_title_list_progressbar = (ProgressBar) findViewById(R.id.pb_refresh_activityrecord_title_list_progressbar);
		title = (TextView) findViewById(R.id.title_tv);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_phone_list_back:
			finish();
			break;
		}
	}
}
