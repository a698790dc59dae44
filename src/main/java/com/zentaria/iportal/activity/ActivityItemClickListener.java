/*
 * Handles taps on the two buttons of one activity-list row, reading that row's record from the
 * adapter's items through the position fixed at construction. The detail button opens the detail
 * screen only when the hosting activity reports a network; otherwise it passes the activity's
 * current intent and network state to the activity's network-change handler. The enroll button
 * starts the enrollment screen with the row's link and title.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignCommonInfo;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.api.ServiceUrls;

class ActivityItemClickListener implements View.OnClickListener {
	int position;
	final ActivityListAdapter adapter;
	public ActivityItemClickListener(ActivityListAdapter activityListAdapter, int position) {
		super();
		this.adapter = activityListAdapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_detail:
			String applyTitleDetail = adapter.items.get(position).getTitle();
			if(adapter.activity.getNetworkstate()){
				GridViewItem item = new GridViewItem();
			    item.setFlag(1);
			    item.setTitle("活動詳情");
			    // The detail URL is the service base with the raw title appended, with no
			    // encoding.
			    item.setViewUrl(ServiceUrls.activityDetailUrl + applyTitleDetail);
			    Intent i = new Intent(adapter.activity, AtyActivityDetailShow.class);
			    i.putExtra("itemInfo", item);
			    adapter.activity.startActivity(i);
			}else{
				adapter.activity.onNetworkChangeEventHandler(adapter.activity.getIntent(), adapter.activity.getNetworkstate()) ;
			}
			break;
		case R.id.service:
			FormSignCommonInfo activityItem = adapter.items.get(position);
			String applyTitle = activityItem.getLink();
	        String applyTitleID = activityItem.getTitle();
	        Intent intent = new Intent();
	        intent.setClass(adapter.context, AtyWantEnrollActivity.class);
	        // The link goes under activity_title_name and the title under activity_title_id, so
	        // the receiving screen must read them with these keys.
	        intent.putExtra("activity_title_name", applyTitle);
	        intent.putExtra("activity_title_id", applyTitleID);
	        adapter.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
