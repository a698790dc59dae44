/*
 * Displays performance results that the caller passes in the intent as a TagResult under
 * dResultPerformance; no request is made here. Code 1 fills the list, or shows the server message
 * when there are no tags. Code 2 puts the message in the empty-state text, and any other code
 * shows it as a toast. A missing result shows prompt_7 when online. Every branch hides the
 * progress bar except the one where the result is missing and the device is offline.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.TagItem;
import com.zentaria.iportal.bean.TagResult;
import com.zentaria.iportal.view.OkDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绩效查询
 * 
 */
public class AtyPerformanceQuery extends AtyBaseLock implements OnClickListener {
	/**
	 * Result handed over by the starting activity; it is null when no extra was supplied.
	 */
	private TagResult performanceInfoList;
	private Button btn_back;
	private TextView title;
	private TextView tv_performance_show_nomessage;
	private ListView lv_performance_query;
	ArrayList<HashMap<String, Object>> mData;
	private ProgressBar refresh_performance_query_progressbar;

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The empty-state text starts hidden and is shown only by the branches that put the server
		// message into it.
		tv_performance_show_nomessage.setVisibility(View.GONE);
		// When offline with no result passed in, only the OkDialog appears, and the progress bar stays visible.
		if (performanceInfoList != null || getNetworkstate()) {
			if (performanceInfoList != null) {
				if (performanceInfoList.getCode().equals("1")) {
					// Each TagItem becomes one row, with its id shown as the year, its color as
					// the assessment level and its name as the year period. For example, a tag
					// with id 7, color B and name P2 becomes a row reading 7, B, P2.
					mData = new ArrayList<HashMap<String, Object>>();
					List<TagItem> list = performanceInfoList.getTags();
					if (list != null && list.size() > 0) {
						int len = list.size();
						for (int i = 0; i < len; i++) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("year", performanceInfoList.getTags().get(i).getId());
							map.put("assess_level", performanceInfoList.getTags().get(i).getColor());
							map.put("year_period", performanceInfoList.getTags().get(i).getName());
							mData.add(map);
						}
						// The key array and the view id array are matched by position, so their
						// orders must stay aligned.
						SimpleAdapter adapter = new SimpleAdapter(this, mData, R.layout.performance_query_item, new String[] {
								"year", "assess_level", "year_period" }, new int[] { R.id.tv_show_header_year,
								R.id.tv_show_assess_level, R.id.tv_show_year_period });
						lv_performance_query.setAdapter(adapter);
						refresh_performance_query_progressbar.setVisibility(View.GONE);
						lv_performance_query.setVisibility(View.VISIBLE);
					} else {
						refresh_performance_query_progressbar.setVisibility(View.GONE);
						tv_performance_show_nomessage.setVisibility(View.VISIBLE);
						tv_performance_show_nomessage.setText(performanceInfoList.getMsg());
						lv_performance_query.setVisibility(View.GONE);
					}
				} else if (performanceInfoList.getCode().equals("2")) {
					refresh_performance_query_progressbar.setVisibility(View.GONE);
					lv_performance_query.setVisibility(View.GONE);
					tv_performance_show_nomessage.setText(performanceInfoList.getMsg());
					tv_performance_show_nomessage.setVisibility(View.VISIBLE);
				} else {
					refresh_performance_query_progressbar.setVisibility(View.GONE);
					lv_performance_query.setVisibility(View.GONE);
					ToastUtil.showToast(this, performanceInfoList.getMsg(), Toast.LENGTH_SHORT);
				}
			} else {
				refresh_performance_query_progressbar.setVisibility(View.GONE);
				DeviceUtil.showToast(getApplicationContext(), getString(R.string.prompt_7));
				lv_performance_query.setVisibility(View.GONE);
			}
		} else {
			new OkDialog(AtyPerformanceQuery.this).show();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_phone_list_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("績效查詢");
		tv_performance_show_nomessage = (TextView) findViewById(R.id.tv_performance_show_nomessage);
		lv_performance_query = (ListView) findViewById(R.id.lv_performance_query);
		refresh_performance_query_progressbar = (ProgressBar) findViewById(R.id.pb_refresh_performance_query_progressbar);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_phone_list_back:
			onBackPressed();
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_perform_query);
		// Read before initView and initData, because initData branches entirely on this value.
		performanceInfoList = (TagResult) getIntent().getSerializableExtra("dResultPerformance");
		initView();
		initData();
	}
}
