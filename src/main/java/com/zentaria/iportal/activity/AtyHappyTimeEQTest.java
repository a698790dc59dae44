/*
 * Runs the EQ test. onCreate binds the views and starts EqTestLoadTask on the question-list URL,
 * or hides the progress bar and shows OkDialog when offline. startQuestion draws one section at a
 * time from questionResult; once the index passes the last section, it opens
 * AtyHappyTimeEQTestResult with the score and topic id and closes itself. The package-visible
 * fields such as questionResult, allScore and connectTimeEnd are reachable from other classes in
 * the package, and onDestroy cancels the countdown if one was set.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * 功能描述:测试
 */

public class AtyHappyTimeEQTest extends AtyBaseLock implements
		View.OnClickListener {
	FormSignSectionResult questionResult;
	private Button btn_back;
	private TextView title,tv_eq_test_question,tv_eq_test_now_page,tv_eq_test_total_page;
	TextView tv_eq_test_limit_seconds;
	ListView lv_eq_test;
	ProgressBar refresh_eq_test_progressbar;
	private ImageView image_eq_icon;
	int flag = 0, resLen = 0, allScore;
	String topicId;
	EqTestCountDownTimer connectTimeEnd = null;
	private DisplayImageOptions options;

	private void initView() {
		btn_back = ((Button) findViewById(R.id.btn_back));
		btn_back.setOnClickListener(this);
		title = ((TextView) findViewById(R.id.title));
		title.setText("EQ测试");
		image_eq_icon = (ImageView) findViewById(R.id.image_eq_icon);
		refresh_eq_test_progressbar = (ProgressBar) findViewById(R.id.refresh_eq_test_progressbar);
		tv_eq_test_question = (TextView) findViewById(R.id.tv_eq_test_question);
		tv_eq_test_now_page = (TextView) findViewById(R.id.tv_eq_test_now_page);
		tv_eq_test_total_page = (TextView) findViewById(R.id.tv_eq_test_total_page);
		tv_eq_test_limit_seconds = (TextView) findViewById(R.id.tv_eq_test_limit_seconds);
		lv_eq_test = (ListView) findViewById(R.id.lv_eq_test);
	}

	private void initData() {
		try {
			// gtlUrl is formatted with the fixed arguments "2" and "1", and no test id.
			String urlString = String.format(ServiceUrls.gtlUrl, "2", "1", "");
			if (getNetworkstate()) {
				new EqTestLoadTask(this).execute(urlString);
			} else {
				refresh_eq_test_progressbar.setVisibility(View.GONE);
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * questionResult and its section list must already be set, since both are read before any
	 * check. thisPage is zero-based: with 5 sections, pages 0 to 4 are drawn and 5 ends the test.
	 */
	final void startQuestion(int thisPage) {
		if (thisPage < questionResult.getSections().size()) {
			FormSignSection section = questionResult.getSections().get(thisPage);
						
			if (section.getSectionName() != null) {
				tv_eq_test_question.setText(section.getSectionName()); 
			}
			// 设置显示图片
			if (TextUtils.isEmpty(section
					.getSectionId())) {
				image_eq_icon.setVisibility(View.GONE);
			} else {
				// The section id is passed to ImageLoader as the image URI; an empty id hides the
				// icon instead, and a failed load shows default_bg_2_1.
				image_eq_icon.setVisibility(View.VISIBLE);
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
						image_eq_icon, options);
			}
			// 展示选项
			if (section.getItems() != null) {
				// Each section gets a fresh EqOptionAdapter; if a section has no items, the
				// previous section's options stay in the list.
				lv_eq_test.setAdapter(new EqOptionAdapter(this,this,
						section.getItems()));
			}
			if (questionResult.getSubmitUrl() != null) {
				tv_eq_test_total_page.setText(questionResult.getSubmitUrl());
			}

			// Shows the raw zero-based index, so the first question reads 0.
			tv_eq_test_now_page.setText(thisPage + "");

			if (questionResult.getBatchId() != null) {
				// topicId keeps the last non-null batch id seen, and that value is what the result
				// screen receives.
				topicId = questionResult
						.getBatchId();
			}
			
		} else {		
			Intent intent = new Intent(this, AtyHappyTimeEQTestResult.class);
			// The score travels as a decimal string under TOTALSCROE, the same spelling the result
			// screen reads back. finish removes this screen, so going back from the result does
			// not land on a completed test.
			String numberString = allScore + "";
			numberString = numberString.trim();
			intent.putExtra("TOTALSCROE", numberString);
			intent.putExtra("TOPICID", topicId);
			startActivity(intent);
			finish();
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_eq_test);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown only if one was created; the field stays null until something
		// assigns it.
		if (connectTimeEnd != null) {
			connectTimeEnd.cancel();
		}
	}
	
}
