/*
 * Stand-in for the app's portal server (test code, not part of the app): GII, a user's points,
 * rank and daily sign (ServiceUrls.giiUrl, read by AtyMain's LevelPicTask).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = 3. CUR_RANK, VALID_MONEY (the points), IS_SIGN 1 when the daily
 * sign is done today, and LevelRank, the ranks with the points each needs. (The stand-in serves
 * no pictures: NAME_PIC_URL and LEVEL_PIC_URL are empty.) An unknown user: IsOK 0.
 */
final class InitInfoEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DailySign.svc/GII";

	private final PortalData data;
	private final MainScreenData screen;

	InitInfoEndpoint(PortalData data, MainScreenData screen) {
		this.data = data;
		this.screen = screen;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json ranks = Json.array();
		for (String[] rank : screen.ranks) {
			ranks.add(Json.object().put("NAME", rank[1]).put("RANK", rank[0]).put("SUM_MONEY", rank[2]));
		}
		String empNo = user == null ? "" : user.getEmpNo();
		Json result = Json.object().put("IsOK", user == null ? "0" : "1")
				.put("Msg", user == null ? "No such employee." : "")
				.put("CUR_RANK", user == null ? "" : screen.rank(empNo))
				.put("IS_SIGN", user != null && screen.signedToday(empNo) ? "1" : "0").put("NAME_PIC_URL", "")
				.put("LEVEL_PIC_URL", "").put("VALID_MONEY", user == null ? "" : screen.points(empNo))
				.put("LevelRank", ranks);
		return Json.object().put("GetInitInfoResult", result);
	}
}
