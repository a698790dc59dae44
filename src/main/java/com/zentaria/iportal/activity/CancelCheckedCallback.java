/*
 * Dialog cancel hook that forwards to the submit screen's cancelChecked through the row listener's
 * adapter.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.CancelCallback;

class CancelCheckedCallback implements CancelCallback {
    final ItemClickListener itemListener;

    CancelCheckedCallback(final ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

	@Override
	public void onCancel() {
		itemListener.adapter.activity.cancelChecked();
	}
}
