/*
 * Fragment showing the special-rights list with an empty-state text. initViews binds listView and
 * emptyText right after inflation. loadData starts a new PrivilegeInfoTask on every call, and
 * onDestroy cancels the most recent one.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SixPartInfo;

import java.util.ArrayList;
import java.util.List;

public class FrgPrivilegeInfo extends FrgBase {

	/** 顯示資料列表 **/
	ListView listView;

	/** 沒有資料提示 **/
	TextView emptyText;

	/** 特殊權益資料 **/
	List<SixPartInfo> privileges = new ArrayList<SixPartInfo>();

	/** 加載任務 **/
	private PrivilegeInfoTask loadTask;

	/** 數據適配器 **/
	PrivilegeInfoAdapter adapter;

	private View view;

	/**
	 * 初始化界面元件
	 */
	private void initViews() {
		listView =  (ListView) view.findViewById(R.id.listView_main);
		emptyText = (TextView) view.findViewById(R.id.txt_empty_list);
	}

	/**
	 * 加載數據
	 */
	public void loadData() {
		// Each call replaces the stored reference with a fresh task, since an AsyncTask runs only
		// once.
		loadTask = new PrivilegeInfoTask(this);
		loadTask.execute("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Uses the same information-query layout as FrgSeckillRecord.
		view = inflater.inflate(R.layout.fragment_information_query, container,false);
		initViews();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null until loadData has run at least once.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
	}

}
