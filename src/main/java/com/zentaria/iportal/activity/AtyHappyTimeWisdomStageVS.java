/*
 * Shows the VS screen for the wisdom PK stage. The opponent's head image, name, department and win
 * rate come from the launching Intent, while the signed-in user's own details are requested from
 * the server by a background task. onCreate builds the image options, reads the extras, binds the
 * views, sends the user-info request and then starts a timer. onDestroy cancels that timer, so it
 * lives no longer than the activity.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * @class     	AtyHappyTimeWisdomStageVS
 * @detailed 	快乐时光 -逗智PK - vs
 */ 

public class AtyHappyTimeWisdomStageVS extends AtyBaseLock implements
		View.OnClickListener {

	/**
	 * The opponent fields are filled from Intent extras in onCreate and stay null when an extra is
	 * missing; initView then skips them rather than clearing the view text.
	 */
	String headUrl;
	String userName;
	private String userDept;
	private String winRate;
	String typeId;
	String level;
	String allScore;
	String time;
	private Button btn_back;
	private TextView title;
	private VsCountDownTimer connectTimeOut = null;
	private TextView widdom_vs_stage_name, widdom_vs_stage_dept;
	private TextView widdom_vs_stage_rate;
	private ImageView widdom_vs_stage_head_url;
	TextView wisdom_stage_count_down_vs_tv;
	TextView widdom_vs_user_dept, widdom_vs_user_name, widdom_vs_user_rate;
	ImageView wisdom_vs_user_head_url;

	DisplayImageOptions options;

	/**
	 * 启动倒计时
	 */
	private void initData() {
        
		// This runs last in onCreate, after initView and the user-info request, so every view is
		// bound before the timer starts; onDestroy cancels it only if it was created here.
		connectTimeOut = new VsCountDownTimer(this, 5000, 1000);
		connectTimeOut.start();
		
	}

	private void initDataUserMessage() {

		try {
			String result = app.getEmpNo();

			// The employee number is encrypted and then URL-encoded so the cipher text survives as
			// a query value; "1" fills the second slot of the guiUrl pattern. Any exception here
			// is caught below, in which case neither the request nor the offline dialog appears.
			String getUserMessageUrl = String.format(ServiceUrls.guiUrl,
					URLEncoder.encode(AesUtil.encrypt(result)), "1");


			if (getNetworkstate()) {

				new VsUserInfoLoadTask(this).execute(getUserMessageUrl);
			} else {

				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.common_back);
		wisdom_vs_user_head_url = (ImageView) findViewById(R.id.wisdom_vs_user_head_url);
		widdom_vs_stage_head_url = (ImageView) findViewById(R.id.widdom_vs_stage_head_url);
		widdom_vs_user_dept = (TextView) findViewById(R.id.widdom_vs_user_dept);
		widdom_vs_stage_dept = (TextView) findViewById(R.id.widdom_vs_stage_dept);
		widdom_vs_user_name = (TextView) findViewById(R.id.widdom_vs_user_name);
		widdom_vs_user_rate = (TextView) findViewById(R.id.widdom_vs_user_rate);
		widdom_vs_stage_name = (TextView) findViewById(R.id.widdom_vs_stage_name);
		widdom_vs_stage_rate = (TextView) findViewById(R.id.widdom_vs_stage_rate);
		title = (TextView) findViewById(R.id.common_value_title);
		wisdom_stage_count_down_vs_tv = (TextView) findViewById(R.id.wisdom_stage_count_down_vs_tv);
		title.setText("擂臺");

		// isEmpty covers both null and "", so no image load starts without a URL. The text fields
		// below test only for null, so an empty extra leaves that label blank.
		if (!TextUtils.isEmpty(headUrl))
			ImageLoader.getInstance().displayImage(headUrl, widdom_vs_stage_head_url, options);
		if (userName != null)
			widdom_vs_stage_name.setText(userName);

		if (userDept != null)
			widdom_vs_stage_dept.setText(userDept);
		if (winRate != null)
			widdom_vs_stage_rate.setText(winRate);
		btn_back.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The base class's click handling runs first; after that, only the back button is acted on
		// here.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.common_back:
			this.finish();
			break;
		default:

			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.widsom_vs_stage_layout);

		// Built before initView because initView passes options to displayImage. main_face shows
		// while loading and banner1 shows for an empty URI or a failed load. Both caches are on,
		// and RGB_565 decodes at 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(this.getResources().getDrawable(R.drawable.main_face))
				.showImageForEmptyUri(R.drawable.banner1).showImageOnFail(R.drawable.banner1)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		// The extras must be read before initView, which copies the opponent values into the
		// views.
		Intent intent = getIntent();
		typeId = intent.getStringExtra("TYPEID");
		userName = intent.getStringExtra("USERNAME");
		level = intent.getStringExtra("LEVEL");
		allScore = intent.getStringExtra("ALLSCORE");
		headUrl = intent.getStringExtra("HEADURL");
		winRate = intent.getStringExtra("WINRATE");
		userDept = intent.getStringExtra("USERDEPT");
		time = intent.getStringExtra("TIME");
		initView();
		initDataUserMessage();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connectTimeOut != null) {
			connectTimeOut.cancel();
		}
	}

}
