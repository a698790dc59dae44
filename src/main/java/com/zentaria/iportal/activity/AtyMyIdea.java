/*
 * Lists the user's feedback entries. onCreate loads the aty_member_feedback layout, binds the list
 * and title, then calls initData. initData puts the encrypted and URL-encoded employee number into
 * ServiceUrls.gmmUrl and starts LoadIdeaTask, or shows an OkDialog when offline. The back button
 * leaves the screen.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 我的意見
 */
public class AtyMyIdea extends AtyBaseLock implements View.OnClickListener {

	ListView my_idea_listView;

	private Button btn_back;
	
	private TextView title;


	private void initData() {
		try {
			String userno = app.getEmpNo();
			// Unlike the other screens' URLs, only the user number is filled in, with no page or
			// trailing "3".
			String url = String.format(ServiceUrls.gmmUrl, URLEncoder.encode(AesUtil
					.encrypt(userno)));
			if (getNetworkstate()) {
				new LoadIdeaTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			// Any exception while encrypting or starting the task is printed, and the list stays
			// empty.
			e.printStackTrace();
		}
	}
	
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		my_idea_listView = (ListView) findViewById(R.id.my_idea_listView);
		title = (TextView)findViewById(R.id.title);
		title.setText("我的意見");
		btn_back.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;
		}
	}

	@Override
	@TargetApi(14)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_member_feedback);
		initView();
		initData();
	}
}
