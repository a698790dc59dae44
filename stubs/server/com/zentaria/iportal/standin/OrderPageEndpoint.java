/*
 * Stand-in for the app's portal server (test code, not part of the app): an order's detail page
 * (the OrderURL of MyOrderEndpoint, opened from "my orders" in AtyWebView).
 */
package com.zentaria.iportal.standin;

/** order/<number>: the order whose row gives this page, as a web page; an unknown order: no page. */
final class OrderPageEndpoint implements FileEndpoint {

	static final String PATH = "order/";

	private final PrizeData prizes;

	OrderPageEndpoint(PrizeData prizes) {
		this.prizes = prizes;
	}

	@Override
	public byte[] file(Request request) {
		synchronized (prizes) {
			for (PrizeData.Account account : prizes.accounts.values()) {
				for (String[] order : account.orders) {
					if (order[4].equalsIgnoreCase(request.path())) {
						return NoticePageEndpoint.page(order[1], "訂單編號：" + order[0], order[2]);
					}
				}
			}
		}
		return null;
	}
}
