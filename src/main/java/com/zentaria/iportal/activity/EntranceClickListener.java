/*
 * Handles taps in the header row's search panel of the entrance list. Each instance holds the
 * header's input field, summary text, arrow icon and filter panel, and dispatches on the tapped
 * view's id. The arrow area toggles the panel, the search button runs a new query from page 1, and
 * the bottom bar opens the filter dialog.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;

class EntranceClickListener implements View.OnClickListener{

	EditText searchInput;
	ImageView arrowIcon;
	LinearLayout filterContent;
	TextView summaryText;
	final EntranceDetailAdapter adapter;
	public EntranceClickListener(EntranceDetailAdapter adapter,
			EditText contentSearch, TextView flags, ImageView search_img, LinearLayout search_condition) {
		this.adapter = adapter;
		this.arrowIcon = search_img;
		this.filterContent = search_condition;
		this.summaryText = flags;
		this.searchInput = contentSearch;
	}

	
	
	@Override
	public void onClick(View view)
	{
		InputMethodManager imm;
		switch (view.getId()) {
		case R.id.detail_search:
			//箭头点击之后收缩展开的效果
			if(adapter.guard.flag == "1"){
				adapter.guard.flag = "2";
				arrowIcon.setBackground(adapter.guard.getResources().getDrawable(R.drawable.icon_arrow_left));
				filterContent.setVisibility(View.GONE);
			}else{
				adapter.guard.flag = "1";
				filterContent.setVisibility(View.VISIBLE);
				arrowIcon.setBackground(adapter.guard.getResources().getDrawable(R.drawable.down));
			}
			break;
		case R.id.btn_search://点击查询按钮之后隐藏键盘
			imm = (InputMethodManager) adapter.guard.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);// 隐藏输入法
			// The trimmed input is stored on the guard before initDataDetail runs, with the page
			// reset to 1 so the new search starts from the first page.
			adapter.guard.content = searchInput.getText().toString().trim();
			adapter.guard.flag = "2";
			arrowIcon.setBackground(adapter.guard.getResources().getDrawable(R.drawable.icon_arrow_left));
			filterContent.setVisibility(View.GONE);
			adapter.guard.page = 1;
			adapter.guard.initDataDetail();
			break;
		case R.id.ll_search_bottom:
			imm = (InputMethodManager) adapter.guard.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);// 隐藏输入法
			FilterDialog dialog = new FilterDialog(adapter.guard);
			// FilterCallback keeps this listener so the chosen filters can update the same summary
			// text, arrow and panel.
			dialog.setFilterListener(new FilterCallback(this));
			dialog.showDialog();
			break;
		default:
			break;
		}
	}

}
