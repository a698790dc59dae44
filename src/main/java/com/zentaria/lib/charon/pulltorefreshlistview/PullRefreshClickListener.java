/*
 * Handles a load-more button click by showing the footer's progress views, then calling the list's
 * load-more listener if one is set.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.View;

public class PullRefreshClickListener implements View.OnClickListener {
	final PullRefreshAndLoadMoreListView listView;

	public PullRefreshClickListener(PullRefreshAndLoadMoreListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.hideLoadMoreBtn();
		if (listView.mOnLoadMoreListener != null)
			listView.mOnLoadMoreListener.onLoadMore();
	}
}
