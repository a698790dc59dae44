/*
 * Handles a load-more button click by switching the footer to its loading look, then calling the
 * owner's load-more listener if one is set.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.View;

public class LoadMoreClickListener implements View.OnClickListener {
	final LoadMoreListView loadMoreListView;

	public LoadMoreClickListener(LoadMoreListView loadMoreListView) {
		this.loadMoreListView = loadMoreListView;
	}

	@Override
	public void onClick(View v) {
		loadMoreListView.hideLoadMoreBtn();
		if (loadMoreListView.mOnLoadMoreListener != null)
			loadMoreListView.mOnLoadMoreListener.onLoadMore();
	}
}
