/*
 * Shows the management menu as a grid: it loads the dashboard items from MenuProvider, adds the
 * provider's add item at the end, and binds them through a MenuAdapter to the inherited grid view,
 * whose taps go to ManageAreaItemClickListener.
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
 * 
 * 管理专区
 * 
 */

public class AtyManageArea extends AtyGridView {
	
	
	List<GridViewItem> list = new ArrayList<GridViewItem>();
	private MenuAdapter gridViewAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initData();
	}

	private void initData()
	{
		title.setText("管理專區");
		list = new MenuProvider().getDashboardItems();
		
		// Added after the dashboard items, so the add entry is always last in the list.
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(AtyManageArea.this,R.layout.gridview_item, list);
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new ManageAreaItemClickListener(AtyManageArea.this));
		
		
	}
}
