/*
 * Passes the reason entered in the cancel dialog to the owning row listener, which builds the
 * cancel request and sends it.
 */
package com.zentaria.iportal.adapter;

import com.zentaria.iportal.view.ReasonListener;

class CancelReasonCallback implements ReasonListener {
	final RequestClickListener owner;
	
	CancelReasonCallback(RequestClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onReason(final String reason) {
		owner.submitCancel(reason);
	}
}
