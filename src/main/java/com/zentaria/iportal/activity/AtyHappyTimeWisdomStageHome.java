/*
 * Shows the current user's stage home screen. On every resume it binds the views and then starts
 * two background requests, one for the user's own info and one for the stage list. Each request is
 * addressed by a session key that is an encrypted user id. initView must run before initData,
 * because initData shows and hides the progress bar that initView binds. When the network check
 * fails, a dialog is shown instead of the request. Tapping the user's head image opens the detail
 * screen for that same user with flag "1".
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyHappyTimeWisdomStageHome extends AtyBaseLock implements
		View.OnClickListener {
	private Button btn_back;
	DisplayImageOptions options;
	private TextView title;
	LinearLayout wisdom_home_lay_gone;
	ImageView wisdom_home_img_gone;
	// headImg
	ImageView wisdom_home_p_img;
	// 等级
	ImageView wisdom_home_p_level;

	ProgressBar wisdom_home_pro_bar;
	// 用户名
	TextView wisdom_home_p_name;
	// 总积分
	TextView wisdom_home_p_score;
	TextView wisdom_home_p_rate;
	TextView wisdom_home_p_win_rate;

	ListView wisdom_stage_home_listview;

	private void initData() {
		// Made visible before the request so loading is shown, and only the offline branch hides
		// it again. If building the URL throws, the exception is just printed and the bar stays
		// visible.
		wisdom_home_pro_bar.setVisibility(View.VISIBLE);
		try {
			String USERID = app.getEmpNo();
			// The employee number is encrypted with AesUtil and then URL-encoded, so any
			// characters reserved in a query string are escaped before the key goes into guiUrl
			// together with "3".
			String SESSIONKEY = AesUtil.encrypt(USERID);
			String URL = String.format(ServiceUrls.guiUrl,
					URLEncoder.encode(SESSIONKEY), "3");
			if (getNetworkstate()) {
				// The request itself is carried out by WisdomHomeTask, which receives the
				// formatted URL as its only argument.
				new WisdomHomeTask(AtyHappyTimeWisdomStageHome.this)
						.execute(new String[] { URL });
			} else {
				wisdom_home_pro_bar.setVisibility(View.GONE);
				new OkDialog(AtyHappyTimeWisdomStageHome.this).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the stage list for type "3" from start row "1". Unlike initData, the key is built
	 * from getSysUserID() rather than app.getEmpNo().
	 */
	private void initDataStage() {
		try {
			String STYPE = "3";
			String StartRow = "1";
			String SESSIONKEY = AesUtil.encrypt(getSysUserID());
			// grmUrl is filled with three values in this order: the encoded key, the type and the
			// start row.
			String URL = String.format(ServiceUrls.grmUrl,
					URLEncoder.encode(SESSIONKEY), STYPE, StartRow);
			if (getNetworkstate()) {
				new WisdomStageTask(AtyHappyTimeWisdomStageHome.this)
						.execute(new String[] { URL });
			} else {
				// Unlike initData, this method never touches the progress bar, so when offline
				// only the dialog appears.
				new OkDialog(AtyHappyTimeWisdomStageHome.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		wisdom_home_p_name = (TextView) findViewById(R.id.wisdom_home_p_name);
		wisdom_home_p_win_rate = (TextView) findViewById(R.id.wisdom_home_p_win_rate);
		title = (TextView) findViewById(R.id.title);
		wisdom_home_p_name = (TextView) findViewById(R.id.wisdom_home_p_name);
		wisdom_home_p_score = (TextView) findViewById(R.id.wisdom_home_p_score);
		wisdom_home_p_rate = (TextView) findViewById(R.id.wisdom_home_p_rate);
		btn_back = (Button) findViewById(R.id.btn_back);
		wisdom_home_p_img = (ImageView) findViewById(R.id.wisdom_home_p_img);
		wisdom_home_p_level = (ImageView) findViewById(R.id.wisdom_home_p_level);
		wisdom_home_img_gone = (ImageView) findViewById(R.id.wisdom_home_img_gone);
		wisdom_home_lay_gone = (LinearLayout) findViewById(R.id.wisdom_home_lay_gone);
		wisdom_home_pro_bar = (ProgressBar) findViewById(R.id.wisdom_home_pro_bar);
		wisdom_stage_home_listview = (ListView) findViewById(R.id.wisdom_stage_home_listview);
		title.setText("擂臺");
		btn_back.setOnClickListener(this);
		// Registering this activity on the head image sends its taps to the second case of
		// onClick.
		wisdom_home_p_img.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The base class handles each click first; the switch below only reacts to this screen's
		// two ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.wisdom_home_p_img:
			String USERID = app.getEmpNo();
			Intent i = new Intent(this, AtyHappyTimeWisdomStagePDetail.class);
			// Flag "1" makes the detail screen hide its start button. The account extra is the
			// same employee number used for this screen's key, so the user opens their own
			// details.
			i.putExtra("flag", "1");
			i.putExtra("account", USERID);
			startActivity(i);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atyhappytimewisdomstagehome);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Display settings, rebuilt on each resume: a loading placeholder, a fallback icon for
		// empty or failed URIs, memory and disk caching, exact scaling, RGB_565 bitmaps and a 300
		// ms fade-in.
		options = new DisplayImageOptions.Builder().showImageOnLoading(
				getResources().getDrawable(R.drawable.ic_default_loading)).showImageForEmptyUri(
				R.drawable.ic_default_icon).showImageOnFail(R.drawable.ic_default_icon)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// This runs on every resume, not only once, so returning from the detail screen rebinds
		// the views and fires both requests again. initView comes first because initData uses the
		// bound progress bar.
		initView();
		initData();
		initDataStage();
	}

}
