/*
 * On a data change, searches the adapter for an item equal to the flow's child at its current
 * buffer index. If one is found, its index becomes the flow's current adapter index, and the
 * flow's focus is then reset in either case.
 */
package com.zentaria.android.widget;

import android.database.DataSetObserver;
import android.view.View;

class AdapterChangeObserver extends DataSetObserver {

	final ViewFlow flow;
	
	AdapterChangeObserver(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public void onChanged() {
		View v = flow.getChildAt(flow.mCurrentBufferIndex);
		if (v != null) {
			for (int index = 0; index < flow.mAdapter.getCount(); index++) {
				if (v.equals(flow.mAdapter.getItem(index))) {
					flow.mCurrentAdapterIndex = index;					
					break;
				}
			}
		}
		flow.resetFocus();
	}

	@Override
	public void onInvalidated() {
		// do nothing
	}
	
}
