/*
 * Stand-in for the app's portal server (test code, not part of the app): GAG, collecting the gift
 * of a spike won (ServiceUrls.gagUrl, asked by ApiService.getActivityGift).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(gift record id). Marks the employee's gift collected, now
 * (IsOK 1); one collected already answers IsOK 2, one that is not the employee's IsOK 0.
 */
final class ActivityGiftEndpoint implements Endpoint {

	static final String PATH = "appframe/PocketTreasure/PocketTreasure.svc/GAG";

	private final PortalData users;
	private final PrizeData prizes;

	ActivityGiftEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			String id = request.secret("s5");
			String[] gift = null;
			if (user != null) {
				for (String[] row : prizes.account(user).gifts) {
					if (row[ActivityLogEndpoint.ID].equals(id)) {
						gift = row;
					}
				}
			}
			if (gift == null) {
				result.put("IsOK", "0").put("Msg", "查無此禮品。");
			} else if ("1".equals(gift[ActivityLogEndpoint.COLLECTED])) {
				result.put("IsOK", "2").put("Msg", "您已經領取過了。");
			} else {
				gift[ActivityLogEndpoint.COLLECTED] = "1";
				gift[ActivityLogEndpoint.COLLECTED_AT] = PrizeData.now();
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("GetActivityGiftResult", result);
	}
}
