package com.zentaria.lib.charon.pulltorefreshlistview;

/**
 * 加载回调
 */
public interface OnEntranceLoadMoreListener {
    /**
     * 加载更多时，回调该接口
     */
    void onLoadMore();
}
