/*
 * One-shot layout listener: after a global layout it copies the header content's measured height
 * into the notice list view, then unregisters itself.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.ViewTreeObserver;

class MyNoticeHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyNoticeListView noticeListView;

	MyNoticeHeaderLayoutListener(MyNoticeListView noticeListView) {
		this.noticeListView = noticeListView;
	}

	@Override
	public void onGlobalLayout() {
		noticeListView.mHeaderContentHeight = noticeListView.mHeaderContent.getHeight();
		noticeListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
