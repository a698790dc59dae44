/*
 * One-shot layout listener: after a global layout it copies the footer content's measured height
 * into the notice list view, then unregisters itself.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.ViewTreeObserver;

class MyNoticeFooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyNoticeListView noticeListView;

	MyNoticeFooterLayoutListener(MyNoticeListView noticeListView) {
		this.noticeListView = noticeListView;
	}

	@Override
	public void onGlobalLayout() {
		noticeListView.mFooterContentHeight = noticeListView.mFooterContent.getHeight();
		noticeListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
