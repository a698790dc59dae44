/*
 * Runs a pull-down refresh: it steps pageNum back one, never below 1, reloads, then ends the
 * refresh with a time label.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;

class PullDownRefreshTask implements Runnable {
	final AtyFormDetailList activity;

	PullDownRefreshTask(AtyFormDetailList atyFormDetailList) {
		this.activity = atyFormDetailList;
	}

	@Override
	public void run() {
		// Example: pageNum 3 becomes 2, while pageNum 1 or 0 becomes 1.
		if (activity.pageNum <= 1) {
			activity.pageNum = 1;
		} else {
			activity.pageNum--;
		}
		activity.getData();
		activity.mPullDownScrollView.finishRefresh("上次加載时间:" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
	}
}
