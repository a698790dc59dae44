/*
 * Interface with a single refresh callback that takes no arguments.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

public interface OnPullToRefreshListener {
	/**
	 * 刷新时，回调该接口
	 */
	public void onRefresh();
}
