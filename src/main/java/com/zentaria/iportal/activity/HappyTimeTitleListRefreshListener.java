/*
 * Each load-more request from the pull-to-refresh list raises the activity's page by one and then
 * calls initData, so the fetch sees the new page.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

class HappyTimeTitleListRefreshListener implements OnLoadMoreListener {

	final AtyHappyTimeTitleList activity;

	HappyTimeTitleListRefreshListener(AtyHappyTimeTitleList titleList) {
		super();
		this.activity = titleList;
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		activity.initData();
	}
}
