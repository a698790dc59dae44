/*
 * Runs the golden-egg game screen. onCreate reads the KEY extra and binds the views and listeners.
 * initData then creates a FormSignEntry result holder and sends an egg-info request built from the
 * encrypted employee number and the key. A tap on the hammer plays a bounce swing and a short
 * vibration, but only while the holder's remaining count is above zero and the rules panel is
 * hidden. The other controls open the prize records screen or show and hide the rules panel.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignEntry;

import java.net.URLEncoder;

/**
 * @ClassName: AtyHitGoldenEgg
 * @Description: 砸金蛋页面
 */
public class AtyHitGoldenEgg extends AtyBase implements View.OnClickListener {

	private Button btn_back;
	private Button btn_exit;
	private TextView title;
	//爆金蛋规则
	TextView tv_hit_egg_details;
	//爆金蛋剩余次数
	TextView tv_hit_egg_count;
	//中奖纪录按钮
	private Button btn_prize_records;
	//爆金蛋游戏说明规则按钮
	private Button btn_event_details;
	//榔头按钮
	ImageView iv_hammer;
	//金蛋上右上的动画样式
	ImageView iv_egg_title;
	//金蛋背景
	ImageView iv_egg_bg;
	//爆金蛋游戏说明规则布局
	private LinearLayout ll_event_details;
	//金蛋
	RelativeLayout rl_hit_egg;
	//进度条
	ProgressBar progressbar;
	//金蛋中心
	private View view_hit_egg_center;
	private Vibrator vibrator;
	private TranslateAnimation tAnimation;
	
	DisplayImageOptions options;
	//连接超时管理
    EggResultTimer connectTimeOut;
	private String key;
	//活动编号，砸蛋时送出
	String actId;
	/**
	 * This field is public, and the hammer reads its remaining count on every tap. That string
	 * must stay numeric, because Integer.parseInt throws NumberFormatException otherwise.
	 */
	public FormSignEntry hitEggResult;

	/**
	 * @Title: initData
	 * @Description: 初始化已有爆金蛋 基本数据
	 * @return void
	 */
	private void initData() {

		// The result holder is recreated with a remaining count of "0" on each call, so hammer
		// taps do nothing until that count is set above zero.
		String getHitEggInfoUrl = null;
		//返回结果类
		hitEggResult = new FormSignEntry();
		
		//锤子未摇动前，剩余次数为0
		hitEggResult.setRemainCount("0");

		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.main_face)
				.showImageOnFail(R.drawable.main_face)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)) // 设置图片的显示方式
				.build();

		title.setText("砸金蛋");

		try {
			// key is never null here because onCreate replaces a missing extra with "". If
			// encryption throws, the URL stays null and that null is still passed to the task.
			getHitEggInfoUrl = String.format(ServiceUrls.gkeiUrl,
					URLEncoder.encode(DeviceUtil.encryptSafe(app.getEmpNo())), key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new HitEggLoadTask(this).execute(getHitEggInfoUrl);

	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.common_back);
		btn_exit = (Button) findViewById(R.id.btn_exit);
		btn_exit.setOnClickListener(this);
		title = (TextView) findViewById(R.id.common_value_title);
		tv_hit_egg_details = (TextView) findViewById(R.id.tv_hit_egg_details);
		tv_hit_egg_count = (TextView) findViewById(R.id.tv_hit_egg_count);

		btn_back.setOnClickListener(this);

		btn_prize_records = (Button) findViewById(R.id.btn_prize_records);
		btn_prize_records.setOnClickListener(this);
		btn_event_details = (Button) findViewById(R.id.btn_event_details);
		btn_event_details.setOnClickListener(this);

		iv_hammer = (ImageView) findViewById(R.id.iv_hammer);
		iv_hammer.setOnClickListener(this);
		iv_egg_title = (ImageView) findViewById(R.id.iv_egg_title);
		iv_egg_bg = (ImageView) findViewById(R.id.iv_egg_bg);
		ll_event_details = (LinearLayout) findViewById(R.id.ll_event_details);

		rl_hit_egg = (RelativeLayout) findViewById(R.id.rl_hit_egg);

		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		view_hit_egg_center = findViewById(R.id.view_hit_egg_center);

	}

	/**
	 * 开始锤子敲击动画
	 */
	private void startHitEggAnimation() {
		WindowManager windowManager = getWindowManager();  
		float px = windowManager.getDefaultDisplay().getWidth();
		float py = windowManager.getDefaultDisplay().getHeight();
		// The offsets are in pixels relative to the hammer's own position. For a hammer 120 pixels
		// wide and 160 high, integer division gives a start of (10, 20), and it moves to (-200,
		// 200).
		tAnimation = new TranslateAnimation(iv_hammer.getWidth() / 4 - 20, -200, iv_hammer.getHeight()
				/ 4 - 20, 200); 
		
		tAnimation.setInterpolator(new BounceInterpolator());
		
		tAnimation.setDuration(500);
		// With fill-after off, the hammer returns to its layout position when the 500 ms swing
		// ends.
		tAnimation.setFillAfter(false);
		iv_hammer.startAnimation(tAnimation);
		tAnimation.setAnimationListener(new EggAnimationListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.common_back:
			this.finish();
			break;

		case R.id.btn_prize_records:
			Intent intent = new Intent(this, AtyPrizeRecords.class);
			AtyHitGoldenEgg.this.startActivity(intent);
			break;
		case R.id.btn_event_details:
			if (ll_event_details.getVisibility() == View.VISIBLE) {
				ll_event_details.setVisibility(View.GONE);
			} else {
				ll_event_details.setVisibility(View.VISIBLE);
			}

			break;

		case R.id.iv_hammer:
			
			// Both checks must pass: a count of "0" or an open rules panel blocks the swing.
			if (Integer.parseInt(hitEggResult.getRemainCount()) > 0) {
				if (ll_event_details.getVisibility() != View.VISIBLE) {
					startHitEggAnimation();
					// The hammer is disabled at once so repeated taps cannot start overlapping
					// swings and vibrations.
					iv_hammer.setEnabled(false);
					vibrator = (Vibrator) this
							.getSystemService(VIBRATOR_SERVICE);
					// The pattern waits 10 ms and then vibrates for 500 ms, the same length as the
					// swing; -1 means the pattern is not repeated.
					long[] pattern = { 10, 500 };
					vibrator.vibrate(pattern, -1);
				}

			}

			break;
		case R.id.btn_exit:
			ll_event_details.setVisibility(View.GONE);
			break;

		default:

			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.hit_egg_layout);

		key = this.getIntent().getStringExtra("KEY");

		// A missing KEY extra becomes "" so that String.format writes nothing for it instead of
		// the text "null".
		if (key == null) {

			key = "";

		}
		// initView must come first, because initData writes the title into a view that initView
		// binds.
		initView();
		initData();

	}

}
