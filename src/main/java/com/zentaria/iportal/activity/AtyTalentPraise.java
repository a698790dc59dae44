/*
 * Grid menu screen on AtyGridView: its title comes from a string resource and its grid holds
 * MenuProvider's activity items with one add item appended at the end. Item taps go to
 * TalentPraiseItemClickListener, and every other click is left to the base class.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuAdapter;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public class AtyTalentPraise extends AtyGridView{
	
	private GridViewItem info;
	List<GridViewItem> list = new ArrayList<GridViewItem>();
	
	private void initData() {
		title.setText(getResources().getString(R.string.titlebar_tv_titile_talentpraise));
		list = new MenuProvider().getActivityItems();
		// The add tile goes last in the list, so it is shown after all activity items.
		list.add(new MenuProvider().getAddItem());
		gridview.setAdapter(new MenuAdapter(AtyTalentPraise.this, R.layout.item_menu, list));
		gridview.setOnItemClickListener(new TalentPraiseItemClickListener(this));
	}
	
	@Override
	public void onClick(View view) {
		// Defers entirely to AtyGridView; no click is handled here.
		super.onClick(view);
}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate because initData uses the inherited title and gridview.
		initData();
	}
}
