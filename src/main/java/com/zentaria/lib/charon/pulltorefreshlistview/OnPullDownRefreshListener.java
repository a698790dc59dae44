/*
 * Refresh callback that receives a PullDownScrollView as its only argument.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

public interface OnPullDownRefreshListener {

	public void onRefresh(PullDownScrollView view);

}
