/*
 * Opens one order's detail page by passing its stored value to OrderAdapter.openWebPage with the
 * title 訂單詳情.
 */
package com.zentaria.iportal.adapter;

import android.view.View;

class OrderDetailClickListener implements
		View.OnClickListener {
	private String orderId;
	
	final OrderAdapter adapter;
	
	OrderDetailClickListener(OrderAdapter adapter, String orderId) {
		this.adapter = adapter;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View arg0) {
		adapter.openWebPage(this.orderId, "訂單詳情");
	}
}
