/*
 * Self-service menu grid built from MenuProvider's attendance items, followed by one add item. It
 * is shown through MenuAdapter in the grid inherited from AtyGridView, and taps are handled by
 * SelfServiceItemClickListener.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuAdapter;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自助服务
 * 
 */
public class AtySelfService extends AtyGridView {
	private MenuAdapter gridViewAdapter;
	List<GridViewItem> list = new ArrayList<GridViewItem>();

	private void initData() {
		title.setText("自助服務");
		list = new MenuProvider().getAttendanceItems();
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(this, R.layout.gridview_item, list);
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new SelfServiceItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData uses the inherited title and gridview, so it runs after super.onCreate.
		initData();
	}
}
