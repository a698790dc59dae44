/*
 * Single callback, onRefresh, with no arguments, for refresh requests.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

public interface OnEntranceRefreshListener {
	public void onRefresh();
}
