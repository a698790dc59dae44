/*
 * Internal scroll listener of PullRefreshAndLoadMoreListView: it forwards each event to the
 * caller's listener, then shows the load-more button when the last row comes into view during a
 * scroll, unless a load is running or hasMore is false.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.widget.AbsListView;

class PullRefreshScrollListener implements AbsListView.OnScrollListener {
	final PullRefreshAndLoadMoreListView listView;

	PullRefreshScrollListener(PullRefreshAndLoadMoreListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (listView.mOnScrollListener != null) {
			listView.mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Resetting showLoadEnough before hideFooterView also hides textview_show_over.
		if (visibleItemCount == totalItemCount) {
			// 如果数据过少不足一屏则不需要加载
			listView.mIsLoading = false;
			listView.showLoadEnough = false;
			listView.hideFooterView();
		} else if (!listView.mIsLoading && firstVisibleItem + visibleItemCount >= totalItemCount && listView.mCurrentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView.hasMore) {//不是正在加载、滚动的最后一个Item大于总共的Item
			listView.showFooterView();// 显示加载更多按钮
			listView.mIsLoading = true;// 标识正在加载
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listView.mCurrentScrollState = scrollState;
		if (listView.mOnScrollListener != null) {
			listView.mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

}
