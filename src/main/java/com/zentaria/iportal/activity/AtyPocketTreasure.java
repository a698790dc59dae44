/*
 * Menu grid built from MenuProvider's own items with one add item appended last. It is shown
 * through MenuAdapter in the grid inherited from AtyGridView, and taps go to
 * PocketTreasureItemListener, which is handed this activity.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuAdapter;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public class AtyPocketTreasure extends AtyGridView {

	private MenuAdapter gridViewAdapter;
	List<GridViewItem> list = new ArrayList<GridViewItem>();

	private void initData() {
		title.setText(this.getResources().getString(R.string.work_attendance_pocket_treasure));
		list = new MenuProvider().getMyItems();
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(this, R.layout.gridview_item, list);
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new PocketTreasureItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData uses the inherited title and gridview, so it runs only after super.onCreate.
		initData();
	}
}
