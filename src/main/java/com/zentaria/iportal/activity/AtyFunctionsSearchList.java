/*
 * Shows the menu groups that match a keyword, first from the "key" intent extra and then from
 * whatever the user submits. Each search calls PortalLocalDao.queryMenuGroups and binds the result
 * to a MenuGroupAdapter that is also given the keyword. tv_prompt then shows either the summed
 * match count or a no-result hint. The list and adapter are shared by the search, clear and count
 * paths; once initData has run, a non-null list always has an adapter, because both are set
 * together.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuGroupAdapter;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;
import com.zentaria.iportal.dao.PortalLocalDao;

import java.util.ArrayList;
import java.util.List;

public class AtyFunctionsSearchList extends AtyBaseLock implements View.OnClickListener{
	private EditText et_function_serach;
	private Button bt_function_serach,btn_back;
	private ListView lv_function_list;
	/**
	 * Starts empty, but initData replaces it with the query result, so it can be null afterwards
	 * when nothing matched; later code checks for null before touching it or the adapter.
	 */
	private List<AllFunctionsViewItemInfo> list = new ArrayList<AllFunctionsViewItemInfo>();
	private String key;
	private MenuGroupAdapter adapter;
	private PortalLocalDao oDbHelper;
	private TextView title,tv_prompt;
	private static final String KEY = "key";
	private ImageView img_clear;
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_functions_search_list);
		// Read before initView, which copies it into the search box, and before initData, which
		// queries with it; a missing extra leaves it null.
		key = this.getIntent().getStringExtra(KEY);
		initView();
		initData();
	}
	/**
	 * Sums getCount over every group rather than counting groups, so groups with 3 and 2 matches
	 * show 5, appended to the hint text with a fixed suffix.
	 */
	private void getCount(){
		int count = 0;
		for(AllFunctionsViewItemInfo info :list){
			count += info.getCount();
		}
		promptIsVisible(this.getResources().getString(R.string.aty_functions_quanxian_hint)+count+"个");
	}
	private void initData() {
		oDbHelper = new PortalLocalDao(this);
		list = oDbHelper.queryMenuGroups(key);
		if(list!=null){
			adapter = new MenuGroupAdapter(this,R.layout.view_categroy_group_item, list);
			adapter.setKeyword(key);
			lv_function_list.setAdapter(adapter);
			getCount();
		}else{
			promptIsVisible(this.getResources().getString(R.string.aty_functions_search_prompt_hint));
		}
	}

	private void initView() {
		title = ((TextView) findViewById(R.id.title));
		tv_prompt = (TextView) findViewById(R.id.tv_prompt);
		et_function_serach = (EditText) findViewById(R.id.et_function_serach);
		bt_function_serach = (Button) findViewById(R.id.bt_function_serach);
		btn_back = (Button) findViewById(R.id.btn_back);
		lv_function_list = (ListView) findViewById(R.id.lv_function_list);
		img_clear = (ImageView) findViewById(R.id.img_clear);
		title.setText("功能搜索");
		et_function_serach.setText(key);
		et_function_serach.clearFocus();
		bt_function_serach.setOnClickListener(this);
		img_clear.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_function_serach:
			serachFucntion();
			break;
		case R.id.btn_back:
			// Hides the keyboard first, then finishes through FinishRunnable half a second later
			// rather than at once.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_function_serach.getWindowToken(), 0);
			Handler handler = new Handler();
			FinishRunnable runnable = new FinishRunnable(this);
			handler.postDelayed(runnable, 500);
			break;
		case R.id.img_clear:
			// Empties the box and the shown results in place, keeping the adapter, and hides the
			// prompt so no stale count stays visible.
			et_function_serach.setText("");
			if(list!=null){
				list.clear();
				adapter.notifyDataSetChanged();
			}
			promptIsGone();
			break;
		default:
			break;
		}
	}
	private void promptIsGone(){
		tv_prompt.setText("");
		tv_prompt.setVisibility(View.GONE);
	}
	private void promptIsVisible(String msg){
		tv_prompt.setVisibility(View.VISIBLE);
		tv_prompt.setText(msg);
	}
	// 搜索功能
	private void serachFucntion() {
		// Hides the keyboard, then searches only for a non-blank trimmed entry; a blank or
		// spaces-only entry shows a toast and leaves the current results as they are.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_function_serach.getWindowToken(), 0);

		if (!TextUtils.isEmpty(et_function_serach.getText().toString().trim())){	
			oDbHelper = new PortalLocalDao(this);
			key = et_function_serach.getText().toString().trim();
			List<AllFunctionsViewItemInfo> serachList = new ArrayList<AllFunctionsViewItemInfo>();
			serachList = oDbHelper.queryMenuGroups(key);
			if(serachList != null){
				if(list != null){
					// Refills the existing list in place and notifies the adapter instead of
					// rebuilding it; the else branch covers a first hit after initData found
					// nothing, when no adapter exists yet.
					list.clear();
					list.addAll(serachList);
					adapter.setKeyword(key);
					adapter.notifyDataSetChanged();
				}else{
					list = serachList;
					adapter = new MenuGroupAdapter(this,R.layout.view_categroy_group_item, list);
					adapter.setKeyword(key);
					lv_function_list.setAdapter(adapter);
				}
				getCount();
			}else{
				// With no match, the old results are cleared rather than left on screen, and the
				// no-result hint replaces the count.
				if(list != null){
					list.clear();
					adapter.notifyDataSetChanged();
				}
				promptIsVisible(this.getResources().getString(R.string.aty_functions_search_prompt_hint));
				
			}
			
		}else{
			DeviceUtil.showToast(this, "請輸入關鍵字！");
		}
	}
}
