/*
 * Stand-in for the app's portal server (test code, not part of the app): GAL, the spikes an
 * employee has won (ServiceUrls.galUrl, read by ApiService.getActivityLog).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers the employee's gift records, newest first, each with whether it
 * has been collected (IsGet 1 or 0) and when (IsOK 1), or IsOK 2 with a message when there are
 * none.
 */
final class ActivityLogEndpoint implements Endpoint {

	static final String PATH = "appframe/PocketTreasure/PocketTreasure.svc/GAL";

	/** Fields of a gift row. */
	static final int ID = 0, SPIKE = 1, NAME = 2, GIFT = 3, WON = 4, COLLECTED = 5, COLLECTED_AT = 6, PLACE = 7,
			PICTURE = 8;

	private final PortalData users;
	private final PrizeData prizes;

	ActivityLogEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		Json log = Json.array();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				for (String[] gift : prizes.account(user).gifts) {
					log.add(Json.object().put("ACTID", gift[SPIKE]).put("Address", gift[PLACE])
							.put("GetTime", gift[COLLECTED_AT]).put("GiftName", gift[GIFT]).put("ID", gift[ID])
							.put("IsGet", gift[COLLECTED]).put("Name", gift[NAME])
							.put("PicURL", prizes.picture(gift[PICTURE])).put("SuccessTime", gift[WON]));
				}
				boolean none = prizes.account(user).gifts.isEmpty();
				result.put("IsOK", none ? "2" : "1").put("Msg", none ? "您還沒有秒殺成功的記錄。" : "");
			}
		}
		return Json.object().put("GetActivityLogResult", result.put("ActivityLogDetail", log));
	}
}
