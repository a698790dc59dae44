/*
 * Shows a limited flash-sale screen for the signed-in user. onCreate loads the layout, reads an
 * optional "ActivityID" extra, binds the views and then calls initData. initData starts a load
 * task with the employee number, which is encrypted and URL-encoded into glsUrl. When an activity
 * ID was passed, it also starts a submit task with that ID. Clicks either finish the screen or
 * open the seckill record screen.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;

public class AtyLimitedSpike extends AtyBaseLock implements View.OnClickListener {

	ListView lv_spike_list;
	ImageView img_no_spike;
	private Button btn_back;
	private TextView title;
	private TextView tv_seckill_record;
	private final static int SUCCESS = 1;
	private final static int FAILED = 0;
	String activityID;

	/**
	 * If encryption or formatting throws, the exception is only printed and the load task is not
	 * started, but the submit task below still runs when an activity ID is present.
	 */
	final void initData() {
		LimitedSpikeLoadTask asyncTaskgetSpikeInfo = new LimitedSpikeLoadTask(
				this);
		try {
			String empNo = AesUtil.encrypt(app.getUserInfo().getEmpNo());
			String gslURL = String
					.format(ServiceUrls.glsUrl, URLEncoder.encode(empNo));
			asyncTaskgetSpikeInfo.execute(gslURL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// TextUtils.isEmpty is true for both null and "", so a missing extra and an empty extra
		// both skip the submit task.
		if (!TextUtils.isEmpty(activityID)) {
			new LimitedSpikeSubmitTask(this).execute(activityID);
		}
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title_tv);// 标题
		tv_seckill_record = (TextView) findViewById(R.id.tv_seckill_record);// 记录
		btn_back = (Button) findViewById(R.id.btn_back);// 返回按钮
		img_no_spike = (ImageView) findViewById(R.id.img_no_spike);
		lv_spike_list = (ListView) findViewById(R.id.lv_spike_list);
		title.setText("限量秒殺");
		tv_seckill_record.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	@Override
	@TargetApi(14)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_limited_spike);
		// getStringExtra returns null when the extra is absent; initData relies on that to decide
		// whether to submit.
		activityID = getIntent().getStringExtra("ActivityID");
		initView();
		// initView runs first so every view field is bound before either task is launched.
		initData();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.tv_seckill_record:
			Intent intent = new Intent(this, AtySeckillRecord.class);
			startActivity(intent);
			break;
		}
	}

}
