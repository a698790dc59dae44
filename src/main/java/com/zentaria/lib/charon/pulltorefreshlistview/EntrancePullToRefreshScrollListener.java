/*
 * Scroll listener that first forwards every event to the owner's optional scroll listener, then
 * sets the owner's isCanPullToRefresh flag to true only while item zero is the first visible row.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.widget.AbsListView;

class EntrancePullToRefreshScrollListener implements AbsListView.OnScrollListener {
    final EntrancePullToRefresh entrancePullToRefresh;

    EntrancePullToRefreshScrollListener(EntrancePullToRefresh entrancePullToRefresh) {
        this.entrancePullToRefresh = entrancePullToRefresh;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.entrancePullToRefresh.mOnScrollListener != null)
            this.entrancePullToRefresh.mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // For example, after scrolling so that row 3 is first, the flag drops to false until row 0
        // is back in view.
        if (firstVisibleItem == 0) {
            // 第一条数据可见时才允许下拉刷新
            this.entrancePullToRefresh.isCanPullToRefresh = true;
        } else {
            // 如果首个元素变化了（说明发生了滚动），则设置不可以开启下拉刷新
            this.entrancePullToRefresh.isCanPullToRefresh = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.entrancePullToRefresh.mOnScrollListener != null)
            this.entrancePullToRefresh.mOnScrollListener.onScrollStateChanged(view, scrollState);
    }
}
