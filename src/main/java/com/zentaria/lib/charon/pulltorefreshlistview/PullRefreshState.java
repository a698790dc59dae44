/*
 * Names four pull-to-refresh stages, from the original state through refreshing.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

/**
 * 下拉刷新时的状态枚举
 */
public enum PullRefreshState {
    ORIGNAL,
    PULL_TO_REFRESH,
    REFRESHING,
    RELEASE_TO_REFRESH
}
