/*
 * Grid menu screen built on AtyGridView's title and grid. It shows MenuProvider's book items
 * followed by one add item, and routes taps to SpiritFoodItemClickListener.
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
 * 精神食糧 服務頁面.
 *
 */
public class AtySpiritFoodService extends AtyGridView{
    
	private MenuAdapter gridViewAdapter;
	List<GridViewItem> list = new ArrayList<GridViewItem>();

	private void initData() {
		title.setText("精神食糧");
		// Replaces the field's initial empty list. The add below goes to the list the provider
		// returned, so that list must accept additions.
		list = new MenuProvider().getBookItems();
		// Appended last, so the add tile sits after every book item in the grid.
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(AtySpiritFoodService.this, R.layout.item_menu, list);
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new SpiritFoodItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData dereferences the inherited title and gridview, so it runs only after
		// super.onCreate.
		initData();
	}
}
