/*
 * After the next global layout, unregisters the flow's orientationChangeListener and selects the
 * flow's stored current adapter index again.
 */
package com.zentaria.android.widget;

import android.view.ViewTreeObserver;

class SelectionRestorer implements ViewTreeObserver.OnGlobalLayoutListener {

	final ViewFlow flow;
	
	SelectionRestorer(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public void onGlobalLayout() {
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.orientationChangeListener);
		flow.setSelection(flow.mCurrentAdapterIndex);						
	}
}
