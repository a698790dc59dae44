/*
 * Stand-in for the app's portal server (test code, not part of the app): GMO, an employee's orders
 * (ServiceUrls.gmoUrl, read by ApiService.getMyOrder).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers the employee's orders, each with the address of its detail page
 * (IsOK 1), or IsOK 2 with a message when there are none.
 */
final class MyOrderEndpoint implements Endpoint {

	static final String PATH = "appframe/PocketTreasure/PocketTreasure.svc/GMO";

	private final PortalData users;
	private final PrizeData prizes;
	private final String baseUrl;

	MyOrderEndpoint(PortalData users, PrizeData prizes, String baseUrl) {
		this.users = users;
		this.prizes = prizes;
		this.baseUrl = baseUrl;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		Json orders = Json.array();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				for (String[] order : prizes.account(user).orders) {
					orders.add(Json.object().put("OrderNO", order[0]).put("OrderURL", baseUrl + order[4])
							.put("PicURL", prizes.picture(order[3])).put("ProductDesc", order[2])
							.put("ProductName", order[1]));
				}
				boolean none = prizes.account(user).orders.isEmpty();
				result.put("IsOK", none ? "2" : "1").put("Msg", none ? "您還沒有訂單。" : "");
			}
		}
		return Json.object().put("GetMyOrderResult", result.put("orderList", orders));
	}
}
