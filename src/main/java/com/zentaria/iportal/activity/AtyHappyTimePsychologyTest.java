/*
 * Runs a psychology test one question at a time. onCreate binds the widgets, then initData formats
 * a request URL and starts a PsTestQuestionTask, or hides the progress bar and shows an OkDialog
 * when offline. startQuestion(index) reads questionResult to draw one question: its text, an
 * optional image, the option list and the page labels. Once index reaches the number of sections,
 * it opens the result screen with allScore and topicId and closes itself. questionResult must be
 * set before startQuestion is called, since it is read without a null check.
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
 * 
 * 心理測試
 */
public class AtyHappyTimePsychologyTest extends AtyBaseLock implements
		View.OnClickListener {

	private Button btn_back;
	private TextView title;
	private TextView tv_ps_test_question;// 问题的title
	private TextView tv_ps_test_now_page;// 当前页面
	private TextView tv_ps_test_total_page;// 题目总数
	private ImageView image_ps_icon;// 问题的图片
	ListView lv_ps_test;// 选项的列表
	ProgressBar refresh_ps_test_progressbar;// 加載
	int flag = 0;// 第几个问题，默认第一个
	/**
	 * Running score. It is sent to the result screen as a decimal string, so 0 becomes "0".
	 */
	int allScore = 0;// 所有的分数
	TextView tv_ps_test_limit_seconds;// 时间
	FormSignSectionResult questionResult;// 问题解析类
	int resLen = 0;// 总共多少个问题
	PsTestCountdownTimer connectTimeEnd = null;// 倒计时
	/**
	 * Copied from the questions result's batch id and passed on as the TOPICID extra.
	 */
	String topicId;// 结果的topicId

	private DisplayImageOptions options; // 图片显示的设置

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The countdown may never have been created, so the null check lets the screen close
		// before any timer exists.
		if (connectTimeEnd != null) {
			connectTimeEnd.cancel();
		}
	}

	@Override
	public void onClick(View v) { // 监听交互按钮
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

	private void initView() { // 初始化控件
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText("心理测试");
		tv_ps_test_limit_seconds = (TextView) findViewById(R.id.tv_ps_test_limit_seconds);
		image_ps_icon = (ImageView) findViewById(R.id.image_ps_icon);
		refresh_ps_test_progressbar = (ProgressBar) findViewById(R.id.refresh_ps_test_progressbar);
		tv_ps_test_question = (TextView) findViewById(R.id.tv_ps_test_question);
		tv_ps_test_now_page = (TextView) findViewById(R.id.tv_ps_test_now_page);
		tv_ps_test_total_page = (TextView) findViewById(R.id.tv_ps_test_total_page);
		lv_ps_test = (ListView) findViewById(R.id.lv_ps_test);
	}

	private void initData() {
		try {
			// The three arguments fill the placeholders of ServiceUrls.gtlUrl in order. A format
			// error is caught below and only printed.
			String url = String.format(ServiceUrls.gtlUrl, "10", "1", "");
			
			if (getNetworkstate()) {
				new PsTestQuestionTask(this).execute(url);	// 问题列表
			} else {
				refresh_ps_test_progressbar.setVisibility(View.GONE);
				new OkDialog(this).show();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 显示第index个问题，问题全部答完后跳转至结果页面
	 * 
	 * @param index
	 */
	final void startQuestion(int index) {
		// Any index equal to or past the section count takes the finish branch. With 10 sections,
		// startQuestion(9) shows the last question and startQuestion(10) opens the result page.
		if (index < questionResult.getSections().size()) {
			FormSignSection formSignSection = questionResult.getSections()
					.get(index);
			if (formSignSection.getSectionName() != null) {
				tv_ps_test_question.setText(formSignSection.getSectionName());
			}

			// The section id is used as the image URI. A null or empty id hides the ImageView, so
			// the previous question's picture is not left on screen.
			if (TextUtils.isEmpty(formSignSection.getSectionId())) {// 问题的图片
				image_ps_icon.setVisibility(View.GONE);
			} else {
				image_ps_icon.setVisibility(View.VISIBLE);

				// 图片显示的设置
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.test_head)
						.showImageOnFail(R.drawable.test_head)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build();

				options = displayOptions;

				ImageLoader.getInstance().displayImage(formSignSection.getSectionId(), image_ps_icon,
						options);
			}

			if (formSignSection.getItems() != null) {
				// Each question gets a fresh adapter built from its own items. When items is null,
				// the list keeps its current adapter.
				PsOptionAdapter adapter = new PsOptionAdapter(this, this,
						formSignSection.getItems());
				lv_ps_test.setAdapter(adapter);
			}

			if (questionResult.getSubmitUrl() != null) {
				tv_ps_test_total_page.setText(questionResult.getSubmitUrl());
			}
			// The page label shows the index exactly as passed in, so index 0 displays "0".
			String i = index + "";
			i.trim();
			tv_ps_test_now_page.setText(i);

			if (questionResult.getBatchId() != null) {
				// topicId keeps the last non-null batch id, so a later null does not clear an
				// earlier value.
				topicId = questionResult.getBatchId();
			}

		} else {
			// 跳转至結果頁面
			Intent i = new Intent(AtyHappyTimePsychologyTest.this,
					AtyHappyTimePsychologyTestResult.class);
			String string = allScore + "";
			string.trim();
			// These key names must match the ones AtyHappyTimePsychologyTestResult reads with
			// getStringExtra.
			i.putExtra("TOTALSCROE", string);
			i.putExtra("TOPICID", topicId);
			startActivity(i);
			// Finishing here removes the answered test from the back stack, so Back on the result
			// page does not return to it.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_ps_test);
		// 初始化控件
		initView();
		// 请求心理测试题
		initData();
	}
}
