/*
 * Grid screen for creating forms. initData fills the grid with the provider's leave items plus a
 * trailing add item. Each incoming message broadcast rebuilds the grid if the list is empty,
 * writes the count for code 30201 into the first item through initdata_bubble, then posts message
 * 0 to the handler.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuAdapter;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.FormSignDataResult;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public class AtyMOFormCreate extends AtyGridView {
	MenuAdapter gridViewAdapter;
	private GridViewItem info;

	/**
	 * Replaced by initData with the provider's list; index 0 is the item whose count
	 * initdata_bubble sets.
	 */
	List<GridViewItem> list = new ArrayList<GridViewItem>();
	private Handler handler = new MOFormCreateHandler(this);
	private void initData() {
		title.setText("表單創建");
		list = new MenuProvider().getLeaveItems();
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(this, R.layout.gridview_item, list);
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new MOFormCreateItemClickListener(this));
	}
	
	public void initdata_bubble(FormSignDataResult signData) {
		if (signData == null || signData.getCategories() == null
				|| signData.getCategories().size() <= 0) {
			return;
		}
		int count = signData.getCategories().size();
		// Each category pairs a count (first) with a numeric code (second). Example: ("4","30201")
		// sets the first item's count to 4, while other codes are ignored. A non-numeric first or
		// second value makes Integer.parseInt throw NumberFormatException.
		for (int i = 0; i < count; i++) {
			String c = signData.getCategories().get(i).getFirst();
			switch (Integer.parseInt(signData.getCategories().get(i)
					.getSecond())) {
			case 30201:
				list.get(0).setMsgCount(Integer.parseInt(c));
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	public void onMsgReceiverEventHandler(Intent intent) {
		if (intent != null) {
			FormSignDataResult appNewsResult = (FormSignDataResult) intent.getSerializableExtra("APPNEWS_BEAN");
			if (appNewsResult != null) {
				if (list == null || list.size() <= 0) {
					initData();
				}
				initdata_bubble(appNewsResult);
				handler.sendEmptyMessage(0);
			}
		}
	}

	@Override
	public void onmygc() {
		super.onmygc();
		if (gridViewAdapter != null) {
			gridViewAdapter = null;
		}
	}
}
