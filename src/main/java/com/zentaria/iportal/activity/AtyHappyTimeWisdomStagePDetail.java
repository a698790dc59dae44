/*
 * Shows one user's details and, depending on how the screen was opened, lets the viewer start a
 * match against that user. onCreate reads the TYPEID, flag and account extras. initView then uses
 * flag to show or hide the start button, and initData requests the info for account, using its
 * encrypted value as the session key. Tapping start forwards the type id and the stored user
 * fields to the VS screen as extras.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyHappyTimeWisdomStagePDetail extends AtyBaseLock implements
		View.OnClickListener {
	private Button btn_back;
	private TextView title;
	ImageView wisdom_user_head_img;
	DisplayImageOptions options;
	TextView wisdom_user_score;
	private Button wisdom_stage_start_btn;
	/**
	 * These user fields are only read in onClick, where each is passed on as an extra to the VS
	 * screen. Whatever they hold at the moment of the tap is what that screen receives.
	 */
	String userName;
	String allScore;
	String headUrl;
	private String typeId;
	private String flag;
	String level;
	String winRate;
	String userDept;
	TextView wisdom_user_all_num;
	TextView wisdom_user_rate;

	TextView wisdom_user_userdept_tx;

	ImageView wisdom_detail_img_one;
	ImageView wisdom_detail_img_two;
	ImageView wisdom_detail_img_three;
	private ImageView wisdom_detail_img_four;
	private ImageView wisdom_detail_img_five;
	private ImageView wisdom_detail_img_six;
	private ImageView wisdom_detail_img_seven;
	private ImageView wisdom_detail_img_eight;
	private ImageView wisdom_detail_img_nine;
	private ImageView wisdom_detail_img_ten;
	private ImageView wisdom_detail_img_eleven;
	private ImageView wisdom_detail_img_twelve;
	private ImageView wisdom_detail_img_thirteen;
	private ImageView wisdom_detail_img_fourteen;
	private ImageView wisdom_detail_img_fifteen;

	TextView wisdom_user_name_tx;

	/**
	 * The empty default is overwritten in onCreate by the account extra, which is null when the
	 * intent carries none. initData encrypts whatever value this field holds.
	 */
	private String account = "";

	private void initData() {
		try {
			// The key comes from the account passed in, not from app.getEmpNo() as on the home
			// screen. "1" is the second value formatted into guiUrl, where the home screen passes
			// "3".
			String SESSIONKEY = AesUtil.encrypt(account);
			String URL = String.format(ServiceUrls.guiUrl,
					URLEncoder.encode(SESSIONKEY), "1");
			if (getNetworkstate()) {
				// execute is given the URL directly as a varargs argument, which is equivalent to
				// the one-element array the home screen builds.
				new WisdomDetailUserInfoTask(this).execute(URL);
			} else {
				new OkDialog(AtyHappyTimeWisdomStagePDetail.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		wisdom_stage_start_btn = (Button) findViewById(R.id.wisdom_stage_start_btn);
		title = (TextView) findViewById(R.id.title);
		wisdom_user_name_tx = (TextView) findViewById(R.id.wisdom_user_name_tx);
		wisdom_user_userdept_tx = (TextView) findViewById(R.id.wisdom_user_userdept_tx);
		wisdom_user_score = (TextView) findViewById(R.id.wisdom_user_score);
		wisdom_user_all_num = (TextView) findViewById(R.id.wisdom_user_all_num);
		wisdom_user_rate = (TextView) findViewById(R.id.wisdom_user_rate);
		wisdom_user_head_img = (ImageView) findViewById(R.id.wisdom_user_head_img);

		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
		wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);

        wisdom_detail_img_eight = (ImageView) findViewById(R.id.wisdom_detail_img_eight);
        wisdom_detail_img_seven = (ImageView) findViewById(R.id.wisdom_detail_img_seven);
        wisdom_detail_img_six = (ImageView) findViewById(R.id.wisdom_detail_img_six);
        wisdom_detail_img_five = (ImageView) findViewById(R.id.wisdom_detail_img_five);
        wisdom_detail_img_four = (ImageView) findViewById(R.id.wisdom_detail_img_four);
        wisdom_detail_img_three = (ImageView) findViewById(R.id.wisdom_detail_img_three);
        wisdom_detail_img_two = (ImageView) findViewById(R.id.wisdom_detail_img_two);
        wisdom_detail_img_one = (ImageView) findViewById(R.id.wisdom_detail_img_one);

		title.setText("擂主信息");
		// flag must be non-null here, since equals is called on it. "1", as sent by the home
		// screen, hides the start button and "2" shows it. Any other value leaves the visibility
		// set by the layout.
		if (flag.equals("1")) {
			wisdom_stage_start_btn.setVisibility(View.GONE);
		} else if (flag.equals("2")) {
			wisdom_stage_start_btn.setVisibility(View.VISIBLE);
		}

		btn_back.setOnClickListener(this);
		// The listener is set even when the button is gone, but a gone view cannot be tapped by
		// the user, so the start case in onClick only fires when flag is "2".
		wisdom_stage_start_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.wisdom_stage_start_btn:
			Intent i = new Intent(this, AtyHappyTimeWisdomStageVS.class);
			// TYPEID, USERNAME, LEVEL, ALLSCORE and HEADURL are the same keys
			// AtyHappyTimeWisdomStagePK reads in its onCreate. WINRATE and USERDEPT are sent in
			// addition.
			i.putExtra("TYPEID", typeId);
			i.putExtra("USERNAME", userName);
			i.putExtra("LEVEL", level);
			i.putExtra("ALLSCORE", allScore);
			i.putExtra("HEADURL", headUrl);
			i.putExtra("WINRATE", winRate);
			i.putExtra("USERDEPT", userDept);
			startActivity(i);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atyhappytimewisdomstagepdetail);

		// These are the same display settings as on the other stage screens: a loading
		// placeholder, a fallback icon for empty or failed URIs, memory and disk caching, exact
		// scaling, RGB_565 and a 300 ms fade.
		options = new DisplayImageOptions.Builder().showImageOnLoading(
				getResources().getDrawable(R.drawable.ic_default_loading)).showImageForEmptyUri(
				R.drawable.ic_default_icon).showImageOnFail(R.drawable.ic_default_icon)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		Intent it = getIntent();
		// The home screen puts no TYPEID extra, so when the screen is opened from there typeId is
		// null and is forwarded as null.
		typeId = it.getStringExtra("TYPEID");
		flag = it.getStringExtra("flag");
		account = it.getStringExtra("account");
		// The extras must be read first, because initView branches on flag and initData encrypts
		// account.
		initView();
		initData();
	}

}
