/*
 * Pair of callbacks marking a refresh's start and its end.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

public interface OnMyEntranceListener {
	/**
	 * 刷新开始时调用
	 */
	public void onRefreshStart();
	/**
	 * 刷新结束时调用
	 */
	public void onRefreshEnd();
}
