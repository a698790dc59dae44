/*
 * Activity registration screen: it binds a titled list with a back button and a link, then starts
 * EntryListTask to load the entries. The link opens AtyRecordsList, and taps on list items go to
 * ShowActivityItemClickListener. The list, its adapter, the progress bar and the empty-message
 * view are package-private, so other classes in this package can reach them.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 活動報名頁面.
 *
 */
public class AtyShowActivity extends AtyBaseLock implements View.OnClickListener{
	private TextView title;
	private Button btn_back;
	private TextView link_text;
	ListView listView;
	Context mContext;
	/**
	 * Nothing in this class assigns an adapter. It stays null here.
	 */
	ActivityListAdapter adapter = null;
	ProgressBar refresh_entryactivity_title_list_progressbar;
	TextView tv_entryactivity_list_show_nomessage;

	private void initData() {
		// Started only after initView in onCreate, so every view field is bound before the task
		// exists.
		new EntryListTask(this).execute();
	}

	public void initView() {
		mContext = this;
		title = (TextView) findViewById(R.id.titlebar_tv_title);
		link_text = (TextView) findViewById(R.id.btn_link_text);
		listView = (ListView) findViewById(R.id.lv_entryactivity_list_show);
		btn_back = (Button) findViewById(R.id.titlebar_btn_back);
		tv_entryactivity_list_show_nomessage = (TextView) findViewById(R.id.tv_entryactivity_list_show_nomessage);
		refresh_entryactivity_title_list_progressbar = (ProgressBar) findViewById(R.id.refresh_entryactivity_title_list_progressbar);
		title.setText("活動報名");
		btn_back.setOnClickListener(this);
		link_text.setOnClickListener(this);
		// Lets focusable widgets inside a row take focus instead of the row taking all of it.
		listView.setItemsCanFocus(true);
		listView.setOnItemClickListener(new ShowActivityItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitylist_show);
		initView();
		initData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_btn_back:
			finish();
			break;
		case R.id.btn_link_text:
			Intent it = new Intent();
			// mContext is this activity, set in initView.
			it.setClass(mContext, AtyRecordsList.class);
			startActivity(it);
			break;
		}
	}

	@Override
	public void onmygc() {

	}
}
