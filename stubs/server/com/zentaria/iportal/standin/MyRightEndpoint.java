/*
 * Stand-in for the app's portal server (test code, not part of the app): GMR of the pocket
 * treasure, an employee's rights (ServiceUrls.gmrUrl, read by ApiService.getMyRight).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers the employee's rights (IsOK 1), or IsOK 2 with a message when
 * there are none.
 */
final class MyRightEndpoint implements Endpoint {

	static final String PATH = "appframe/PocketTreasure/PocketTreasure.svc/GMR";

	private final PortalData users;
	private final PrizeData prizes;

	MyRightEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		Json rights = Json.array();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				for (String[] right : prizes.account(user).rights) {
					rights.add(Json.object().put("Address", right[3]).put("Name", right[0])
							.put("PicURL", prizes.picture(right[5])).put("Right", right[4]).put("Special", right[1])
							.put("StarLevel", right[2]));
				}
				boolean none = prizes.account(user).rights.isEmpty();
				result.put("IsOK", none ? "2" : "1").put("Msg", none ? "您還沒有權益。" : "");
			}
		}
		return Json.object().put("GetMyRightResult", result.put("RightDetail", rights));
	}
}
