/*
 * Shows the daily sign-in screen. onCreate binds the views and, when the network is up, starts
 * loading the user's sign-in info with a URL built from the encrypted system user ID; otherwise it
 * shows OkDialog. Taps open the icons, money and equities screens. The sign-in button submits
 * through IntegralSignSubmitTask only when is_sign is not "1".
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.ProfileDetail;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 每日签到页面
 */
public class AtyIntegralSign extends AtyBase implements View.OnClickListener {

	private Button btn_back;
	private TextView title;
	String url;
	ImageView img_icon_integral;
	ImageView img_integral_lvave;
	private LinearLayout ll_integral_sign;
	private LinearLayout ll_my_equities;
	ProgressBar refresh_integral_sign_progressbar;
	TextView tv_integral_sign_show_nomessage;
	ListView lv_integral_sign;
	Button btn_get_integral_sign;
	TextView tv_my_money;
	TextView tv_ranking;
	ArrayList<HashMap<String, Object>> mData;
	ApiService jsonAccount;
	IntegralSignLoadTask getIntegralSignInfoTask;
	ProfileDetail integralSignInfo;
	DisplayImageOptions option;
	DisplayImageOptions options;
	/**
	 * "1" is treated as already signed. With this starting value, a tap on the sign-in button
	 * never submits unless the value is changed.
	 */
	String is_sign = "1";

	/**
	 * 加载签到信息
	 */
	final void initData() {

		// initData is package-visible and final, so other classes in this package can reload the
		// screen but subclasses cannot change how it loads.
		tv_integral_sign_show_nomessage.setVisibility(View.GONE);

		getIntegralSignInfoTask = new IntegralSignLoadTask(this);

		try {
			String encryptedUserId = AesUtil.encrypt(getSysUserID());
			url = String.format(ServiceUrls.giiUrl, URLEncoder.encode(encryptedUserId));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// If encryption throws, url keeps its old value (null on the first load), and that value
		// is still sent when online.
		if (getNetworkstate()) {

			getIntegralSignInfoTask.execute(url);
		} else {

			new OkDialog(this).show();
		}

	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.common_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.common_value_title);
		title.setText("每日籤到");
		lv_integral_sign = (ListView) findViewById(R.id.lv_integral_sign);
		lv_integral_sign.setDividerHeight(0);
		refresh_integral_sign_progressbar = (ProgressBar) findViewById(R.id.refresh_integral_sign_progressbar);
		tv_integral_sign_show_nomessage = (TextView) findViewById(R.id.tv_integral_sign_show_nomessage);

		img_icon_integral = (ImageView) findViewById(R.id.img_icon_integral);
		img_icon_integral.setOnClickListener(this);
		img_integral_lvave = (ImageView) findViewById(R.id.img_integral_lvave);

		ll_integral_sign = (LinearLayout) findViewById(R.id.ll_integral_sign);
		ll_integral_sign.setOnClickListener(this);
		ll_my_equities = (LinearLayout) findViewById(R.id.ll_my_equities);
		ll_my_equities.setOnClickListener(this);
		tv_my_money = (TextView) findViewById(R.id.tv_my_money);
		tv_ranking = (TextView) findViewById(R.id.tv_ranking);
		btn_get_integral_sign = (Button) findViewById(R.id.btn_get_integral_sign);
		btn_get_integral_sign.setOnClickListener(this);
		// Order matters here: setOnClickListener makes the button clickable, so disabling must
		// come after it or taps would still reach onClick.
		btn_get_integral_sign.setClickable(false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			break;

		case R.id.img_icon_integral:
			Intent inIcon = new Intent(this, AtyIntegralSignIcons.class);
			this.startActivity(inIcon);
			break;

		case R.id.ll_integral_sign:
			Intent integralSign = new Intent(this, AtyIntegralSignMyMoney.class);
			this.startActivity(integralSign);
			break;
		case R.id.ll_my_equities:
			Intent myEquities = new Intent(this, AtyMyEquities.class);
			this.startActivity(myEquities);
			break;
		case R.id.btn_get_integral_sign:
			// Both branches leave the button unclickable, so a tap submits at most once until
			// something enables the button again.
			if (is_sign.equals("1")) {
				btn_get_integral_sign.setClickable(false);
			} else {
				clicksign();
				btn_get_integral_sign.setClickable(false);
			}
			break;

		default:

			break;
		}

	}

	/**
	 * 签到操作
	 */
	private void clicksign() {
		// A new task object is built for each submit, and it receives only the activity, with no
		// URL.
		IntegralSignSubmitTask task = new IntegralSignSubmitTask(this);
		task.execute();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.integral_sign_layout);
		// initView comes first because initData hides tv_integral_sign_show_nomessage, which
		// initView binds.
		initView();
		initData();
	}

	/**
	 * Overrides the base hook with an empty body.
	 */
	@Override
	public void onmygc() {

	}

}
