/*
 * Scroll listener that first forwards every event to the owner's own scroll listener, then drives
 * the owner's load-more footer from the list position, using the owner's mIsLoading flag and last
 * scroll state so that it fires once per load.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.widget.AbsListView;

class EntranceLoadMoreScrollListener implements AbsListView.OnScrollListener {
	final EntranceLoadMore entranceLoadMore;

	EntranceLoadMoreScrollListener(EntranceLoadMore entranceLoadMore) {
		this.entranceLoadMore = entranceLoadMore;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (entranceLoadMore.mOnScrollListener != null) {
			entranceLoadMore.mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// When the whole list fits on one screen, both the loading and the shown flags are cleared
		// and the footer is hidden.
		if (visibleItemCount == totalItemCount) {
			// 如果数据过少不足一屏则不需要加载
			entranceLoadMore.mIsLoading = false;
			entranceLoadMore.showLoadEnough = false;
			entranceLoadMore.hideFooterView();
		} else if (!entranceLoadMore.mIsLoading && firstVisibleItem + visibleItemCount >= totalItemCount && entranceLoadMore.mCurrentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && entranceLoadMore.hasMore) {//不是正在加载、滚动的最后一个Item大于总共的Item
			entranceLoadMore.showFooterView();// 显示加载更多按钮
			entranceLoadMore.mIsLoading = true;// 标识正在加载
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Kept so that onScroll can skip the trigger while the list is idle.
		entranceLoadMore.mCurrentScrollState = scrollState;
		if (entranceLoadMore.mOnScrollListener != null) {
			entranceLoadMore.mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
