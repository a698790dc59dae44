/*
 * Lists the current user's prizes. onCreate inflates the layout, then initView binds the back
 * button, the title, the list, the progress bar and the no-data text. After that, initData builds
 * a request URL from the encrypted user id and passes it to a new HappyTimePrizeTask when the
 * network is up, or shows an OkDialog when it is not. initView must run before initData, because
 * initData hides the no-data view that initView looks up.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.HappyTimePrizeListResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * 我的獎品
 */
public class AtyHappyTimePrize extends AtyBase implements View.OnClickListener {
	private Button btn_back;
	private TextView title;
	ListView lv_happy_time_prize_list; // 列表顯示
	ApiService jsonAccount;
	private String url;
	HappyTimePrizeListResult happyTimePrizeResult; // 獎品结果数据对象
	HappyTimePrizeTask getHappyTimePirzeInfoTask;
	ArrayList<HashMap<String, Object>> mData; // 数据源
	ProgressBar refresh_happy_time_prize_list_progressbar; // 刷新
	TextView tv_happy_time_prize_list_show_nomessage; // 无数据提示

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText("我的獎品");
		lv_happy_time_prize_list = (ListView) findViewById(R.id.lv_happy_time_prize_list);
		tv_happy_time_prize_list_show_nomessage = (TextView) findViewById(R.id.tv_happy_time_prize_list_show_nomessage);
		refresh_happy_time_prize_list_progressbar = (ProgressBar) findViewById(R.id.refresh_happy_time_prize_list_progressbar);
	}

	private void initData() {
		// The no-data hint starts hidden on every load, so only later code can show it again.
		tv_happy_time_prize_list_show_nomessage.setVisibility(View.GONE);
		getHappyTimePirzeInfoTask = new HappyTimePrizeTask(this);
		try {
			String userId;
			// The user id is AES-encrypted and then URL-encoded before it goes into the format
			// string. If either step throws, the exception is only printed and url keeps whatever
			// value it already had.
			userId = AesUtil.encrypt(getSysUserID());
			url = String.format(ServiceUrls.guaUrl,
					URLEncoder.encode(userId), "3");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// getNetworkstate comes from the base class. When it is false, no request is started and
		// the dialog is the only feedback.
		if (getNetworkstate()) {
			getHappyTimePirzeInfoTask.execute(new String[] { url });
		} else {
			new OkDialog(this).show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is handled here, and it closes the screen. Any other id falls
		// through with no effect.
		case R.id.btn_back:
			finish();
			break;

		}

	}

	@Override
	public void onmygc() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_prize_list);
		initView();
		initData();
	}

}
