/*
 * Shows the notice feed with five category tabs, a list that supports pull-to-refresh and
 * load-more, and a banner load. onCreate only calls initView, which binds the views, highlights
 * the tab named in flag, attaches DeliverRefreshListener to the list and starts BannerLoadTask
 * through loadNoticeList. initData(fType) fetches page 1 with NoticeLoadTask and first cancels any
 * load-more task that is still pending or running; initDataDown fetches a given page with
 * NoticeLoadMoreTask. A tab tap clears list, sets flag and runs initView again, which reloads the
 * banner. showData creates FeedAdapter once over list and after that only notifies it, so list
 * must stay the same instance.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.FeedAdapter;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.BannerDetail;
import com.zentaria.iportal.bean.CategoryDetail;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.lib.charon.pulltorefreshlistview.MyNoticeListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 公告速遞
 */
@SuppressLint("ResourceAsColor")
public class AtyNoticeDeliver extends AtyBaseLock implements View.OnClickListener {

	private Button btn_back;
	private TextView title, notice_tv1, notice_tv2, notice_tv3, notice_tv4,
			notice_tv5, textview_show_over;
	private ImageView notice_imgv1, notice_imgv2, notice_imgv3, notice_imgv4,
			notice_imgv5;
	/**
	 * Key of the selected tab: "0" or one of the four fixed strings that showWhich and onClick
	 * compare against.
	 */
	String flag = "0";
	// 全局上拉加载更多
	String flag1 = "1";
	// 页码初始化
	int page = 1;
	/**
	 * Read only when FeedAdapter is constructed, so changing it later does not reach an adapter
	 * that already exists.
	 */
	int resultOK = 0;
	// 当前页面的数据信息
	List<Map<Integer, Object>> list = new ArrayList<Map<Integer, Object>>();

	// 所有滚动数据信息
	List<BannerDetail> bannerDetails;

	// 公告类型一级列表
	List<CategoryDetail> dList;

	/**
	 * 公告速遞列表
	 */
	MyNoticeListView notice_listView;
	/**
	 * 公告速遞列表适配器
	 */
	FeedAdapter noAdapter = null;
	

	// 启动加载滚动数据信息
	private void loadNoticeList(){
		if (getNetworkstate()) {
			new BannerLoadTask(this).execute("");
		} else {
			new OkDialog(this).show();
		}
	}

	
	/**
	 * Holds the most recent first-page task.
	 */
	private NoticeLoadTask loadAllowNoticeTask;
	/**
	 * 初始化公告数据(第1次加载数据或刷新时)
	 * 
	 * @param fType
	 *            用于判断加载所有数据信息还是某一类型数据信息
	 */
	final void initData(String fType) {
		// Paging is reset before the URL is built, so a refresh always asks for page 1.
		flag1 = "1";
		page = 1;
		try {
			String sysUserNo = app.getEmpNo();
			String url = String.format(ServiceUrls.rnlUrl2,
					URLEncoder.encode(AesUtil.encrypt(sysUserNo)),
					URLEncoder.encode(AesUtil.encrypt(fType)),
					URLEncoder.encode(AesUtil.encrypt(Integer.toString(page))),"3");
			if (getNetworkstate()) {
				// Only a PENDING or RUNNING load-more task is cancelled; one that has FINISHED is
				// left alone. cancel(true) stops its onPostExecute, so an older page cannot arrive
				// after the refresh.
				if (loadNoticeDownTask != null
						&& (loadNoticeDownTask.getStatus() == AsyncTask.Status.PENDING || loadNoticeDownTask
								.getStatus() == AsyncTask.Status.RUNNING)) {
					loadNoticeDownTask.cancel(true);
				}
				loadAllowNoticeTask = new NoticeLoadTask(this);
				loadAllowNoticeTask.execute(url);
			} else {
				// When offline, the refresh indicator is stopped before the dialog so it does not
				// keep spinning.
				notice_listView.stopRefresh();
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds only the latest load-more task, which is the one initData can cancel.
	 */
	private  NoticeLoadMoreTask loadNoticeDownTask;
	/**
	 * 初始化公告数据(每次加载更多数据时)
	 * 
	 * @param fType
	 *            用于判断加载所有数据信息还是某一类型数据信息
	 */
	final void initDataDown(String fType, int pageIndex) {
		try {
			String sysUserNo = app.getEmpNo();
			String url = String.format(ServiceUrls.rnlUrl2,
					URLEncoder.encode(AesUtil.encrypt(sysUserNo)),
					URLEncoder.encode(AesUtil.encrypt(fType)),
					URLEncoder.encode(AesUtil.encrypt(Integer.toString(pageIndex))),"3");
			if (getNetworkstate()) {
				// A new task is needed for each call because an AsyncTask can execute only once.
				loadNoticeDownTask = new NoticeLoadMoreTask(this);
				
				loadNoticeDownTask.execute(url);
			} else {
				// When offline, the load-more footer is stopped so the list can try again later.
				notice_listView.stopLoadMore();
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		notice_tv1 = (TextView) findViewById(R.id.notice_tv1);
		notice_tv2 = (TextView) findViewById(R.id.notice_tv2);
		notice_tv3 = (TextView) findViewById(R.id.notice_tv3);
		notice_tv4 = (TextView) findViewById(R.id.notice_tv4);
		notice_tv5 = (TextView) findViewById(R.id.notice_tv5);
		textview_show_over = (TextView) findViewById(R.id.textview_show_over);
		// 底部img
		notice_imgv1 = (ImageView) findViewById(R.id.notice_imgv1);
		notice_imgv2 = (ImageView) findViewById(R.id.notice_imgv2);
		notice_imgv3 = (ImageView) findViewById(R.id.notice_imgv3);
		notice_imgv4 = (ImageView) findViewById(R.id.notice_imgv4);
		notice_imgv5 = (ImageView) findViewById(R.id.notice_imgv5);
		notice_listView = (MyNoticeListView) findViewById(R.id.notice_listView);
		// Hidden again each time initView runs, so switching tabs clears any earlier end-of-list
		// notice.
		textview_show_over.setVisibility(View.GONE);
		// 高亮当前选中的类型
		showWhich(flag);
		title.setText("公告速遞");
		btn_back.setOnClickListener(this);
		notice_tv1.setOnClickListener(this);
		notice_tv2.setOnClickListener(this);
		notice_tv3.setOnClickListener(this);
		notice_tv4.setOnClickListener(this);
		notice_tv5.setOnClickListener(this);
		
		notice_listView.setEnablePullRefresh(true);
		notice_listView.setEnableLoadMore(true);
		notice_listView
				.setMyListViewListener(new DeliverRefreshListener(this));
		// 加载滚动数据信息
		loadNoticeList();
	}

	/**
	 * 显示数据列表
	 */
	final void showData() {
		// For example, on the first call a FeedAdapter is created over list; after a tab switch
		// has cleared list, a later call only notifies that same adapter.
		if (noAdapter == null) {
			noAdapter = new FeedAdapter(this, list, resultOK, app.getEmpNo());
			notice_listView.setAdapter(noAdapter);
		} else {
			noAdapter.notifyDataSetChanged();
		}
	}

	@SuppressLint("ResourceAsColor")
	private void showWhich(String flag) {
		// Each time the tabs are restyled, page is set to 2; initData sets it back to 1.
		page = 2;
		// Each of the five blocks styles one tab: if it matches, it gets size 19 with
		// title_bg_color on the text and underline; if not, size 16 with grey text and a
		// line_progress underline. A flag that matches none of the five leaves every tab grey.
		if (flag.equals("0")) {
			notice_tv1.setTextSize(19);
			notice_tv1.setTextColor(getResources().getColor(
					R.color.title_bg_color));
			notice_imgv1.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		} else {
			notice_tv1.setTextSize(16);
			notice_tv1.setTextColor(getResources().getColor(R.color.grey));
			notice_imgv1.setBackgroundColor(getResources().getColor(
					R.color.line_progress));
		}
		if (flag.equals("24331")) {
			notice_tv2.setTextSize(19);
			notice_tv2.setTextColor(getResources().getColor(
					R.color.title_bg_color));
			notice_imgv2.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		} else {
			notice_tv2.setTextSize(16);
			notice_tv2.setTextColor(getResources().getColor(R.color.grey));
			notice_imgv2.setBackgroundColor(getResources().getColor(
					R.color.line_progress));
		}
		if (flag.equals("24332")) {
			notice_tv3.setTextSize(19);
			notice_tv3.setTextColor(getResources().getColor(
					R.color.title_bg_color));
			notice_imgv3.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		} else {
			notice_tv3.setTextSize(16);
			notice_tv3.setTextColor(getResources().getColor(R.color.grey));
			notice_imgv3.setBackgroundColor(getResources().getColor(
					R.color.line_progress));
		}
		if (flag.equals("24333")) {
			notice_tv4.setTextSize(19);
			notice_tv4.setTextColor(getResources().getColor(
					R.color.title_bg_color));
			notice_imgv4.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		} else {
			notice_tv4.setTextSize(16);
			notice_tv4.setTextColor(getResources().getColor(R.color.grey));
			notice_imgv4.setBackgroundColor(getResources().getColor(
					R.color.line_progress));
		}
		if (flag.equals("24334")) {
			notice_tv5.setTextSize(19);
			notice_tv5.setTextColor(getResources().getColor(
					R.color.title_bg_color));
			notice_imgv5.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		} else {
			notice_tv5.setTextSize(16);
			notice_tv5.setTextColor(getResources().getColor(R.color.grey));
			notice_imgv5.setBackgroundColor(getResources().getColor(
					R.color.line_progress));
		}
	}

	@Override
	public void onClick(View view) {
		// This clearing runs before the switch, so it happens on every click, including back.
		list.clear();
		if (noAdapter != null) {
			noAdapter.notifyDataSetChanged();
		}
		notice_listView.stopRefresh();
		switch (view.getId()) {
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;
		case R.id.notice_tv1:
			// Running initView again finds the same views, sets the listeners again, redraws the
			// tab styles and starts another banner load.
			flag = "0";
			initView();
			break;
		case R.id.notice_tv2:
			flag = "24331";
			initView();
			break;
		case R.id.notice_tv3:
			flag = "24332";
			initView();
			break;
		case R.id.notice_tv4:
			flag = "24333";
			initView();
			break;
		case R.id.notice_tv5:
			flag = "24334";
			initView();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_notice_deliver);
		initView();		
	}
	
	
	@SuppressWarnings("unused")
	ProgressDialog progressDialog;
}
