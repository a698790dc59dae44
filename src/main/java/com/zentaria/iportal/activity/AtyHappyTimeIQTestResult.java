/*
 * Shows the result of an IQ-style test. It reads the type name, score, topic id, test id and type
 * id passed by AtyHappyTimeIQTest, builds the result URL from the encrypted user id, and runs
 * IqTestResultTask when online or shows OkDialog otherwise. The retry button sends the test id,
 * type id and name back to AtyHappyTimeIQTest so the same test reloads; the other button opens
 * AtyHappyTimeMain.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignSelectResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyHappyTimeIQTestResult extends AtyBaseLock implements
		View.OnClickListener {
	private Button btn_back, bt_iq_test_again, bt_iq_test_back;
	private TextView title, tv_iq_test_title;
	TextView tv_iq_test_question_result, tv_iq_test_question_fraction,
			tv_iq_test_question_result_info, tv_iq_test_result;
				
	private String typeName, typeId, testId, topicId, url;
	FormSignSelectResult happyTimeTestGetResult;
	ListView result_list_view;
	String allScore;
	ApiService jsonAccount;

	private void initView() {
		// typeName is read before the views are set up, because it becomes both the page title and
		// tv_iq_test_title.
		typeName = getIntent().getStringExtra("TYPENAME");
		btn_back = ((Button) findViewById(R.id.btn_back));
		btn_back.setOnClickListener(this);
		bt_iq_test_again = (Button) findViewById(R.id.bt_iq_test_again);
		bt_iq_test_again.setOnClickListener(this);
		bt_iq_test_back = (Button) findViewById(R.id.bt_iq_test_back);
		bt_iq_test_back.setOnClickListener(this);
		title = ((TextView) findViewById(R.id.title));
		title.setText(typeName);
		tv_iq_test_title = (TextView) findViewById(R.id.tv_iq_test_title);
		tv_iq_test_title.setText(typeName);
		result_list_view = (ListView) findViewById(R.id.result_list_view);
		

		tv_iq_test_question_result = (TextView) findViewById(R.id.tv_iq_test_question_result);
		tv_iq_test_question_fraction = (TextView) findViewById(R.id.tv_iq_test_question_fraction);
		tv_iq_test_question_result_info = (TextView) findViewById(R.id.tv_iq_test_question_result_info);
		tv_iq_test_result = (TextView) findViewById(R.id.tv_iq_test_result);
		
		// Keys match those written by AtyHappyTimeIQTest, including the TOTALSCROE spelling; a
		// missing extra leaves its field null.
		allScore = getIntent().getStringExtra("TOTALSCROE");
		topicId = getIntent().getStringExtra("TOPICID");
		testId = getIntent().getStringExtra("TESTID");
		typeId = getIntent().getStringExtra("TYPEID");

	}

	private void initData() {
		IqTestResultTask task = new IqTestResultTask(this);
		try {
			String encodeUserid = AesUtil.encrypt(getSysUserID());
			encodeUserid = URLEncoder.encode(encodeUserid);
			// Same slot order as the EQ result URL but with "3" in the second slot; if encrypting
			// or encoding throws, only the trace is printed and url stays null for task.execute.
			url = String.format(ServiceUrls.rtrUrl, encodeUserid, "3",
					topicId, allScore, "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (getNetworkstate()) {
			task.execute(url);
		} else {
			new OkDialog(this).show();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		case R.id.bt_iq_test_again:
			// The three extras are passed back because AtyHappyTimeIQTest builds its title and
			// question URL from them.
			Intent iq_eain_intent = new Intent(this, AtyHappyTimeIQTest.class);
			iq_eain_intent.putExtra("TESTID", testId);
			iq_eain_intent.putExtra("TYPEID", typeId);
			iq_eain_intent.putExtra("TYPENAME", typeName);
			this.startActivity(iq_eain_intent);
			this.finish();
			break;

		case R.id.bt_iq_test_back:
			Intent iq_back_intent = new Intent(this, AtyHappyTimeMain.class);
			this.startActivity(iq_back_intent);
			this.finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_iq_result);

		initView();
		initData();
	}

	@Override
	public void onmygc() {

	}

}
