package com.zentaria.lib.charon.pulltorefreshlistview;

/**
 * 下拉刷新时的状态枚举
 */
public enum PullRefreshStatus {
	/**
	 * 初始状态
	 */
	ORIGNAL,
	/**
	 * 下拉刷新
	 */
	PULL_TO_REFRESH,
	/**
	 * 正在刷新
	 */
	REFRESHING,
	/**
	 * 松开刷新
	 */
	RELEASE_TO_REFRESH
}
