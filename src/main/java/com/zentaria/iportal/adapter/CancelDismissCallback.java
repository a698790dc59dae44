/*
 * Listener given to the cancel-reason dialog; its dismiss callback is empty and it only keeps its
 * creating row listener.
 */
package com.zentaria.iportal.adapter;

import com.zentaria.iportal.view.DismissListener;

class CancelDismissCallback implements DismissListener {
	final RequestClickListener owner;
	
	CancelDismissCallback(RequestClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
	}
}
