/*
 * Lists the user's door-access exception records for one year at a time, page by page, with
 * pull-to-refresh and load-more. initData shows the chosen year and builds a request from the
 * encrypted employee number, year and page. It runs that request as a background task, or stops
 * both list indicators and shows a dialog when offline. The arrow buttons step the year back or
 * forward, each time restarting at page 1. The forward arrow cannot go past the year read at
 * creation.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.lib.charon.pulltorefreshlistview.MyEntranceListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * AtyEntranceException
 */
public class AtyEntranceException extends AtyBaseLock implements
		View.OnClickListener {

	private TextView title;  //标题
	private Button btn_back;  //返回
	private Button exception_btn_left;  //左箭头
	private Button exception_btn_right;   //右箭头
	private TextView exception_now_time;   //当前年份
	/**
	 * Year taken when the screen is created; it stays the upper bound even if the screen stays
	 * open into a new year.
	 */
	private int currentYear;   //当前年份
	private int showYear;
	TextView exception_show_tx;
	MyEntranceListView exception_listView;   //门禁异常listview
	
	int page = 1; //页数
	String totalPage = ""; //总页数
	String totalRecord = ""; //总条数
	String flag = "1";
	List<Map<Integer, Object>> listData = new ArrayList<Map<Integer, Object>>();   //存放门禁异常记录属性的list
	ExceptionListAdapter downAdapter = null;
	String refreshOrMore = "refresh";

	/**
	 * 请求查询门禁异常数据接口
	 */
	final void initData() {
		// Hidden at the start of every request, including requests made by a year change.
		exception_show_tx.setVisibility(View.GONE);
		exception_now_time.setText(Integer.toString(showYear));

		try {
			String sKey = app.getEmpNo();
			String detailUrl = String.format(ServiceUrls.gegeUrl,
					URLEncoder.encode(AesUtil.encrypt(sKey)), URLEncoder
							.encode(AesUtil.encrypt(Integer.toString(showYear))),
					URLEncoder.encode(AesUtil.encrypt(Integer.toString(page))));
			if (getNetworkstate()) {
				new LoadExceptionListTask(this).execute(detailUrl);
			} else {
				// When offline, both refresh and load-more are stopped so the list does not stay
				// in a loading state.
				exception_listView.stopLoadMore();
				exception_listView.stopRefresh();
				new OkDialog(AtyEntranceException.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 初始化views
	 */
	private void initView() {//初始化views
		title = (TextView) findViewById(R.id.title);   
		exception_show_tx = (TextView) findViewById(R.id.exception_show_tx);
		exception_now_time = (TextView) findViewById(R.id.exception_now_time);
		btn_back = (Button) findViewById(R.id.title_back);
		exception_btn_left = (Button) findViewById(R.id.exception_btn_left);
		exception_btn_right = (Button) findViewById(R.id.exception_btn_right);

		exception_listView = (MyEntranceListView) findViewById(R.id.exception_listView);

		title.setText("過門異常");//修改标题名称

		btn_back.setOnClickListener(this);
		exception_btn_left.setOnClickListener(this);
		exception_btn_right.setOnClickListener(this);

		exception_listView.setEnablePullRefresh(true);   
		exception_listView.setEnableLoadMore(true);
		exception_listView.setMyListViewListener(new ExceptionPullListener(this));

	}
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			finish();
			break;

		case R.id.exception_btn_left:
			// Changing year restarts paging. For example, from year Y on page 3, the left arrow
			// requests year Y-1, page 1.
			page = 1;
			flag = "1";
			showYear--;
			initData();
			break;

		case R.id.exception_btn_right:
			page = 1;
			flag = "1";
			// Keeps showYear at or below currentYear. At the limit only a toast is shown and no
			// request is sent, though page has already been reset to 1.
			if (showYear >= currentYear) {
				Toast.makeText(this, "還沒有到時間哦~", Toast.LENGTH_SHORT).show();
				break;
			}
			showYear++;
			initData();
			break;
		}
	}
	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_entrance_exception);

		currentYear = Calendar.getInstance().get(Calendar.YEAR);  //获取当前年份
		showYear = currentYear;

		initView();
		initData();
	}

}
