/*
 * Runs an IQ-style test chosen by the caller. TESTID, TYPEID and TYPENAME come from the intent;
 * TYPENAME becomes the title, and TYPEID with TESTID fill the question-list URL that
 * IqTestLoadTask fetches when online. startQuestion draws one section at a time from
 * questionResult and, past the last one, opens AtyHappyTimeIQTestResult with the score, topic id
 * and the three original extras. The back button and the end of the test both go through
 * onBackPressed, which cancels the countdown and finishes the screen.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignSection;
import com.zentaria.iportal.bean.FormSignSectionResult;
import com.zentaria.iportal.view.OkDialog;

public class AtyHappyTimeIQTest extends AtyBaseLock implements
		View.OnClickListener {
	FormSignSectionResult questionResult;
	private Button btn_back;
	private TextView title,tv_iq_test_question,tv_iq_test_now_page,tv_iq_test_total_page;
	TextView tv_iq_test_limit_seconds;
	ListView lv_iq_test;
	String testId, typeId, typeName;
	LinearLayout ll_happy_time_iq_page;
	ProgressBar refresh_iq_test_progressbar;
	int flag = 0, resLen = 0, allScore = 0;
	String topicId;
	IqTestCountDownTimer connectTimeEnd = null;
	private ImageView image_iq_icon;
	private DisplayImageOptions options;
	private String url;

	private void initView() {
		// Extras are read first, because the title is set from typeName below and initData uses
		// typeId and testId.
		testId = getIntent().getStringExtra("TESTID");
		typeId = getIntent().getStringExtra("TYPEID");
		typeName = getIntent().getStringExtra("TYPENAME");
		btn_back = ((Button) findViewById(R.id.btn_back));
		btn_back.setOnClickListener(this);
		title = ((TextView) findViewById(R.id.title));
		title.setText(typeName);

		image_iq_icon = (ImageView) findViewById(R.id.image_iq_icon);
		refresh_iq_test_progressbar = (ProgressBar) findViewById(R.id.refresh_iq_test_progressbar);
		tv_iq_test_question = (TextView) findViewById(R.id.tv_iq_test_question);
		tv_iq_test_now_page = (TextView) findViewById(R.id.tv_iq_test_now_page);
		tv_iq_test_total_page = (TextView) findViewById(R.id.tv_iq_test_total_page);
		tv_iq_test_limit_seconds = (TextView) findViewById(R.id.tv_iq_test_limit_seconds);
		lv_iq_test = (ListView) findViewById(R.id.lv_iq_test);
		ll_happy_time_iq_page = (LinearLayout) findViewById(R.id.ll_happy_time_iq_page);
	}

	private void initData() {
		try {
			String urlString = String.format(ServiceUrls.gtlUrl, typeId, "3",testId);//"3"为iq测试
			
			if (getNetworkstate()) {
				new IqTestLoadTask(this).execute(urlString);
			} else {
				refresh_iq_test_progressbar.setVisibility(View.GONE);
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same contract as the EQ test: questionResult and its sections must be set before the first
	 * call, thisPage is zero-based, and an index equal to the section count ends the test.
	 */
	final void startQuestion(int thisPage) {
		if (thisPage < questionResult.getSections().size()) {
			FormSignSection section = questionResult.getSections().get(thisPage);
			if (section.getSectionName() != null) {
				tv_iq_test_question.setText(section.getSectionName());
			}
			// 设置显示图片
			if (TextUtils.isEmpty(section
					.getSectionId())) {
				image_iq_icon.setVisibility(View.GONE);
			} else {
				image_iq_icon.setVisibility(View.VISIBLE);
				options = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.default_bg_2_1)
						.showImageOnFail(R.drawable.default_bg_2_1)
						.cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build();
				ImageLoader.getInstance().displayImage(
						section.getSectionId(),
						image_iq_icon, options);
			}
			// Without items, the list keeps the previous section's options.
			if (section.getItems() != null) {
				lv_iq_test.setAdapter(new IqOptionAdapter(this,this, section
						.getItems()));
			}
			if (questionResult.getSubmitUrl() != null) {
				tv_iq_test_total_page.setText(questionResult.getSubmitUrl());
			}
			tv_iq_test_now_page.setText(thisPage + "");

			if (questionResult.getBatchId() != null) {
				topicId = questionResult
						.getBatchId();
			}
			
		} else {
			Intent intent = new Intent(this, AtyHappyTimeIQTestResult.class);
			String numberString = allScore + "";
			numberString = numberString.trim();
			intent.putExtra("TOTALSCROE", numberString);
			intent.putExtra("TOPICID", topicId);
			// TESTID, TYPEID and TYPENAME are forwarded so the result screen can start the same
			// test again from its retry button.
			intent.putExtra("TESTID", testId);
			intent.putExtra("TYPEID", typeId);
			intent.putExtra("TYPENAME", typeName);
			startActivity(intent);
			// Uses onBackPressed instead of a bare finish so the countdown is cancelled as well.
			this.onBackPressed();
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first, then the countdown, if any, is cancelled and finish is
		// called explicitly; onClick and startQuestion both route here, so this is where the timer
		// is stopped.
		super.onBackPressed();
		if (connectTimeEnd != null) {
			connectTimeEnd.cancel();
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			this.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_iq_test);
		initView();
		initData();
	}

}
