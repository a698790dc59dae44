/*
 * Scroll listener for PullToRefreshListView that forwards each event to the list's optional
 * mOnScrollListener, then sets isCanPullToRefresh to true only while row zero is the first visible
 * row.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.widget.AbsListView;

class PullToRefreshScrollListener implements AbsListView.OnScrollListener{
	final PullToRefreshListView listView;
	
	PullToRefreshScrollListener(PullToRefreshListView listView){
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(listView.mOnScrollListener != null){
			listView.mOnScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
		
		// Recomputed on every scroll callback, so it tracks the position without using the scroll
		// state.
		if(firstVisibleItem == 0){
			listView.isCanPullToRefresh = true;
		}else{
			listView.isCanPullToRefresh = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(listView.mOnScrollListener != null){
			listView.mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
