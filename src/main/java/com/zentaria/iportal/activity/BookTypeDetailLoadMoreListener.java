/*
 * Requests the next page: strPageIndex is raised before initData runs, so page 1 becomes page 2.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

/**
 * 说明：图书类别详细页面数据加载更多监听器
 */
class BookTypeDetailLoadMoreListener implements OnLoadMoreListener {

	final AtyBookTypeDetail detail;

	BookTypeDetailLoadMoreListener(AtyBookTypeDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadMore() {
		this.detail.strPageIndex++;
		this.detail.initData();
	}
}
