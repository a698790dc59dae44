/*
 * Fragment showing a list of records. onCreateView inflates the shared information-query layout
 * and binds the list. loadData starts a new SeckillRecordLoadTask2 on each call. onDestroy cancels
 * both the load task and recordTask, whichever are set.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NinePartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 紀錄
 * 
 */
public class FrgSeckillRecord extends FrgBase {

	private View view;
	
	/** 顯示資料列表 **/
	ListView listView;

	/** 紀錄任務 **/
	SeckillRecordTask recordTask;

	/** 紀錄資料 **/
	List<NinePartInfo> records = new ArrayList<NinePartInfo>();

	/** 紀錄調配器 **/
	SeckillRecordAdapter2 adapter;
	
	private SeckillRecordLoadTask2 loadTask;

	final void initViews() {
		/** 列表進行初始化 **/
		listView = (ListView) view.findViewById(R.id.listView_main);
	}

	/**
	 * 加載數據
	 */
	public void loadData() {
		loadTask = new SeckillRecordLoadTask2(this);
		// Started with no parameters, unlike the other loaders here, which pass an empty string.
		loadTask.execute();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_information_query, container,false);
		
		initViews();
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			loadTask.cancel(true);
		}

		// recordTask is package-visible, so other classes in the package may set it; it is
		// cancelled here as well.
		if (recordTask != null) {
			recordTask.cancel(true);
		}
	}
}
