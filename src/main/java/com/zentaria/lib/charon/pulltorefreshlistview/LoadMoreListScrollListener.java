/*
 * Scroll listener that forwards every event to the owner's optional listener, then shows the
 * owner's footer and marks it loading once the last row comes into view during a scroll.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.widget.AbsListView;

class LoadMoreListScrollListener implements AbsListView.OnScrollListener {
	final LoadMoreListView loadMoreListView;

	LoadMoreListScrollListener(LoadMoreListView loadMoreListView) {
		this.loadMoreListView = loadMoreListView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (loadMoreListView.mOnScrollListener != null) {
			loadMoreListView.mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Unlike the trigger below, this branch leaves mIsLoading unchanged.
		if (visibleItemCount == totalItemCount) {
			// 如果数据过少不足一屏则不需要加载
			loadMoreListView.hideFooterView();
		} else if (!loadMoreListView.mIsLoading && firstVisibleItem + visibleItemCount >= totalItemCount && loadMoreListView.mCurrentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//不是正在加载、滚动的最后一个Item大于总共的Item
			loadMoreListView.showFooterView();// 显示底部视图
			loadMoreListView.mIsLoading = true;// 标识正在加载
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		loadMoreListView.mCurrentScrollState = scrollState;
		if (loadMoreListView.mOnScrollListener != null) {
			loadMoreListView.mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

}
