/*
 * Door-access permission screen backed by two requests. initData runs at creation and sends only
 * the encrypted employee number to the first query task. initDataDetail sends the area, status and
 * BU filters, the search text and the page, all encrypted, to the detail query task. The list
 * adapter is attached in initView over listData, which starts with one empty map, and the tasks
 * and pull listener receive this screen and its package-visible fields. A button opens the access
 * exception screen.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.bean.SectionRows;
import com.zentaria.iportal.bean.StringQuad;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.lib.charon.pulltorefreshlistview.MyEntranceListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AtyEntranceGuard
 */
public class AtyEntranceGuard extends AtyBaseLock implements View.OnClickListener {

	private TextView title;
	private Button btn_back;
	private Button entrance_to_exception;   //异常按钮
	MyEntranceListView entrance_listview_detail;
	
	String flag = "1";
	/**
	 * The filter values start empty and are still encrypted and sent as empty values.
	 */
	String areaList = "";   //下拉框选中区域列表
	String statusList = "";   //状态列表
	String buList = "";
	EntranceDetailAdapter detailAdapter = null;
	int page = 1;
	String pageFlag = "";
	String totalPage = ""; //总页数
	String totalRecord = ""; //总条数
	/**
	 * Starting filter summary, with area, status and BU each set to 全部.
	 */
	String flagF = "区域 :全部;状态 :全部;BU:全部";
	private List<StringQuad> listDetail = new ArrayList<StringQuad>(); //记录状态list
	String refreshOrMore = "refresh";
	List<Map<Integer, Object>> listData = new ArrayList<Map<Integer, Object>>(); 
	List<SectionRows> listUp = new ArrayList<SectionRows>();
	String content = "";  //搜索框查询内容

	/**
	 * 门禁数据接口请求
	 */
	private void initData() {
		try {
			String sKey = app.getEmpNo();
			String detailUrl = String.format(ServiceUrls.ggitUrl,
					URLEncoder.encode(AesUtil.encrypt(sKey)));

			if (getNetworkstate()) {
				new ListUpQueryTask(this).execute(detailUrl);
			} else {
				new OkDialog(AtyEntranceGuard.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 门禁明细数据接口请求
	 */
	final void initDataDetail() {
		// Sets flag to "2" before building the request, so the flag changes even if encryption
		// fails or the device is offline.
		flag = "2";// 刷新flag
		try {
			String sKey = app.getEmpNo();
			String detailUrl = String.format(ServiceUrls.ggidUrl,
					URLEncoder.encode(AesUtil.encrypt(sKey)), URLEncoder
							.encode(AesUtil.encrypt(areaList)), URLEncoder
							.encode(AesUtil.encrypt(statusList)), URLEncoder
							.encode(AesUtil.encrypt(buList)), URLEncoder
							.encode(AesUtil.encrypt(content)), URLEncoder
							.encode(AesUtil.encrypt(Integer.toString(page))));
			if (getNetworkstate()) {
				new DetailQueryTask(this).execute(detailUrl);
			} else {
				new OkDialog(AtyEntranceGuard.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not called from this class except in onCreate; also package-visible.
	 */
	final void initView() {
		title = (TextView) findViewById(R.id.title);
		btn_back = (Button) findViewById(R.id.title_back);
		entrance_to_exception = (Button) findViewById(R.id.entrance_to_exception);
		entrance_listview_detail = (MyEntranceListView) findViewById(R.id.entrance_listview_detail);

		title.setText("门禁权限");

		// The list is given one empty map before the adapter is created, so it starts with a
		// single row instead of none.
		Map<Integer, Object> map = new HashMap<Integer, Object>();
		listData.add(map);
		detailAdapter = new EntranceDetailAdapter(AtyEntranceGuard.this, this,
				listData, R.layout.layout_entrance_list_item_child);
		entrance_listview_detail.setAdapter(detailAdapter);
		
		btn_back.setOnClickListener(this);
		entrance_to_exception.setOnClickListener(this);

		entrance_listview_detail.setEnablePullRefresh(true);
		entrance_listview_detail.setEnableLoadMore(true);
		entrance_listview_detail
				.setMyListViewListener(new GuardPullListener(this));
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			finish();
			break;
		case R.id.entrance_to_exception:
			Intent intent = new Intent(AtyEntranceGuard.this,
					AtyEntranceException.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_entrance_guard);

		initView();
		// Only the first query runs at creation; nothing in this class calls initDataDetail.
		initData();
	}
}
