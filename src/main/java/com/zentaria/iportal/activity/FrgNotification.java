/*
 * Fragment showing push notifications in a load-more list. loadPage starts a NotificationTask with
 * the current page number as text. refresh resets to page 1 and empties the list before loading.
 * NotificationLoadMore handles further pages, and NotificationItemClickListener handles taps.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.PushData;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息界面
 * 
 */
public class FrgNotification extends FrgBase {

	private View view;

	/** 推送消息清單 **/

	LoadMoreListView listView;

	/** 推送消息資料 **/
	List<PushData> notifications = new ArrayList<PushData>();
	/**
	 * Page number handed to the task as text, e.g. "1" on first load.
	 */
	int page = 1;
	NotificationAdapter adapter = null;

	private void initViews() {
		listView = (LoadMoreListView) view
				.findViewById(R.id.listView_notification_data);
		listView.setOnLoadMoreListener(loadMoreListener);
		listView.setOnItemClickListener(new NotificationItemClickListener(this));
	}

	private OnLoadMoreListener loadMoreListener = new NotificationLoadMore(
			this);

	final void loadPage() {
		new NotificationTask(this).execute(page + "");
	}
	
	public void refresh() {
		// Page and list are reset before the load, so the new first page does not land after old
		// items.
		page = 1;
		notifications.clear();
		loadPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so layout params on the XML root are not applied.
		view = inflater.inflate(R.layout.fragment_notification, null);
		initViews();
		return view;
	}

}
