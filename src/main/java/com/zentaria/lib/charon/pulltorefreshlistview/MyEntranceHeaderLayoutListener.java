/*
 * One-shot layout listener: after a global layout it copies the header content's measured height
 * into the list view, then unregisters itself.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.ViewTreeObserver;

class MyEntranceHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyEntranceListView listView;

	MyEntranceHeaderLayoutListener(MyEntranceListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.mHeaderContentHeight = listView.mHeaderContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
