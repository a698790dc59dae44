/*
 * Shows the result of a psychology test. initView binds the widgets and reads the TOTALSCROE and
 * TOPICID extras. initData then formats a request URL from the encrypted user id, the topic id and
 * the score, and passes it to a PsTestResultTask when online, or shows an OkDialog. The three
 * buttons retake the test, close the screen, or open the happy-time main screen. initView must run
 * before initData, because the URL uses the extras that initView loads.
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

/**
 * 
 * 由問題頁面提交完成後，跳轉新的頁面，顯示測試結果
 */
public class AtyHappyTimePsychologyTestResult extends AtyBaseLock implements
		View.OnClickListener {
	private Button btn_back;
	private TextView title;
	private Button bt_ps_test_again;
	private Button bt_ps_test_back;
	TextView tv_ps_test_question_result;
	TextView tv_ps_test_question_result_info;
	TextView tv_ps_test_result;// 推薦結果
	TextView tv_ps_test_question_fraction;
	private String url;
	String allScore;
	private String topicId;
	ListView result_list_view;
	FormSignSelectResult happyTimeTestGetResult;
	ApiService jsonAccount;

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the switch picks the action by view id.
		super.onClick(v);
		switch (v.getId()) {
		// A retake starts a new test activity and finishes this one, so repeated rounds do not
		// pile up screens.
		case R.id.bt_ps_test_again:
			Intent intent = new Intent(
					AtyHappyTimePsychologyTestResult.this,
					AtyHappyTimePsychologyTest.class);// 重新跳到测试页面
			startActivity(intent);
			finish();
			break;
		case R.id.btn_back:
			finish();
			break;
		// Opens the happy-time main screen and drops this result page from the stack.
		case R.id.bt_ps_test_back:
			Intent intent2 = new Intent(
					AtyHappyTimePsychologyTestResult.this,
					AtyHappyTimeMain.class);// 跳转至快乐时光主页
			startActivity(intent2);
			finish();
			break;
		}

	}

	private void initView() { // 初始化控件
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		bt_ps_test_again = (Button) findViewById(R.id.bt_ps_test_again);
		bt_ps_test_again.setOnClickListener(this);
		bt_ps_test_back = (Button) findViewById(R.id.bt_ps_test_back);
		bt_ps_test_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		result_list_view = (ListView) findViewById(R.id.result_list_view);

		title.setText("心理测试");
		tv_ps_test_question_result = (TextView) findViewById(R.id.tv_ps_test_question_result);// 性格類型

		tv_ps_test_question_fraction = (TextView) findViewById(R.id.tv_ps_test_question_fraction);// 測試得分
		tv_ps_test_question_result_info = (TextView) findViewById(R.id.tv_ps_test_question_result_info);// 性格解析

		tv_ps_test_result = (TextView) findViewById(R.id.tv_ps_test_result);// 推荐标题

		// Keys must match those put by AtyHappyTimePsychologyTest. If the screen is started
		// without them, both fields stay null.
		allScore = getIntent().getStringExtra("TOTALSCROE");
		topicId = getIntent().getStringExtra("TOPICID");
	}

	private void initData() {
		PsTestResultTask psTestResultTask = new PsTestResultTask(this);
		try {
			String userId;
			// The user id is AES-encrypted, then URL-encoded. If this throws, the exception is
			// printed and url keeps its prior value.
			userId = AesUtil.encrypt(getSysUserID());
			// The argument order must follow the placeholders in rtrUrl: encoded user id, "1",
			// topic id, score, "0".
			url = String.format(ServiceUrls.rtrUrl,
					URLEncoder.encode(userId), "1", topicId, allScore, "0");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Without a network no request runs, and the dialog is the only thing shown.
		if (getNetworkstate()) {
			psTestResultTask.execute(new String[] { url });
		} else {
			new OkDialog(this).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_test_result_main);

		initView();
		initData();
	}

	@Override
	public void onmygc() {

	}

}
