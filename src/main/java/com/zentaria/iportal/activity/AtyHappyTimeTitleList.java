/*
 * Lists the available tests with paging. onCreate binds a LoadMoreListView with a load-more
 * listener and an item-click handler, shows the progress bar, and starts a TitleListTask for the
 * current page. Tapping a row marks that entry read and adds one to its test count. It then
 * refreshes pAdapter and opens AtyHappyTimeIQTest with the entry's type id, test id and type name.
 * The list and pAdapter are filled outside this class, and onDestroy cancels the running task.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.HappyTimeTitleListInfo;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 測試題目清單
 */
@SuppressLint("ResourceAsColor")
public class AtyHappyTimeTitleList extends AtyBaseLock implements
		AdapterView.OnItemClickListener {
	private Button btn_back;
	private TitleListTask async;
	private TextView title;
	LoadMoreListView lv_happy_time_title_list; // 列表顯示
	ProgressBar refresh_happy_time_title_list_progressbar; // 刷新
	ArrayList<HashMap<String, Object>> mData;
	HappyTimeTitleAdapter pAdapter = null; // 數據適配器
	/**
	 * Backing data for the rows. onItemClick reads and changes entries here, and the adapter
	 * redraws them.
	 */
	List<HappyTimeTitleListInfo> list = new ArrayList<HappyTimeTitleListInfo>(); // 主列表對象
	ImageView im_title_praise; // 紅心圖片
	LinearLayout ll_title_praise; // 點贊
	/**
	 * Page number passed to the task. It starts at 1.
	 */
	int page = 1;

	@Override
	public void onClick(View v) { // 監聽交互按鈕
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
		title.setText("歡樂時光");
		lv_happy_time_title_list = (LoadMoreListView) findViewById(R.id.lv_happy_time_title_list);
		// loadMore is a field initializer, so it is already built when onCreate calls initView.
		lv_happy_time_title_list.setOnLoadMoreListener(loadMore); // 監聽
		lv_happy_time_title_list.setOnItemClickListener(this);
		refresh_happy_time_title_list_progressbar = (ProgressBar) findViewById(R.id.refresh_happy_time_title_list_progressbar);
		refresh_happy_time_title_list_progressbar.setVisibility(View.VISIBLE);
	}

	/**
	 * 請求測試題數據
	 */
	final void initData() {
		async = new TitleListTask(this);
		// The page goes to the task as a single string argument, for example "1" on the first
		// load.
		async.execute(new String[] { page + "" }); // 調用異步請求方法
	}

	@Override
	public void onDestroy() { // 銷毀
		super.onDestroy();
		// 如果测试题列表的任务存在，则取消请求
		if (async != null){
			async.cancel(true);
		}
	}

	/*
	 *  測試題目上拉加載更多
	 */
	private OnLoadMoreListener loadMore = new HappyTimeTitleListRefreshListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) { // 创建
		super.onCreate(savedInstanceState);
		// 加载显示页面
		setContentView(R.layout.aty_happy_time_title_list);
		// 初始化控件
		initView();
		// 请求测试题
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions outside the data list, such as extra rows in the list view, are ignored.
		if (position < list.size()) {
			list.get(position).setHaveRead(true);
			// getTestTimes must hold an integer string: "3" is stored back as "4", and a
			// non-numeric value throws NumberFormatException. pAdapter must be set before any row
			// can be tapped.
			int time = Integer.parseInt(list.get(position).getTestTimes()
					.trim()) + 1;// 测试次数加一
			list.get(position).setTestTimes(time + "");
			pAdapter.notifyDataSetChanged();
			// 跳轉至IQ測試頁面
			Intent testIntent = new Intent(
					AtyHappyTimeTitleList.this,
					AtyHappyTimeIQTest.class);
			// 取出typeId
			String typeId = list.get(position).getTypeId();
			// 取出testId
			String testId = list.get(position).getTestId();
			// 取出TypeName
			String typeName = list.get(position).getTypeName();
			// Key names must match what AtyHappyTimeIQTest reads.
			testIntent.putExtra("TYPEID", typeId);
			testIntent.putExtra("TESTID", testId);
			testIntent.putExtra("TYPENAME", typeName);
			startActivity(testIntent);
		}
	}
}
