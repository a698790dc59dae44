/*
 * Stand-in for the app's portal server (test code, not part of the app): GDLOG, the prizes an
 * employee has won (ServiceUrls.gdlogUrl, read by ApiService.getDrawLog).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers the employee's prizes from the turntable and the golden egg,
 * newest first (IsOK 1), or IsOK 2 with a message when there are none.
 */
final class DrawLogEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DrawAward.svc/GDLOG";

	private final PortalData users;
	private final PrizeData prizes;

	DrawLogEndpoint(PortalData users, PrizeData prizes) {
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
				for (String[] row : prizes.account(user).won) {
					log.add(Json.object().put("DRAW_TITLE", row[0]).put("AWARD_NAME", row[1]).put("AWARD_NUM", row[2])
							.put("DRAW_DATE", row[3]).put("DRAW_BG_PIC", prizes.picture(row[4])));
				}
				boolean none = prizes.account(user).won.isEmpty();
				result.put("IsOK", none ? "2" : "1").put("Msg", none ? "您還沒有中獎記錄。" : "");
			}
		}
		return Json.object().put("GetDrawLogResult", result.put("LogList", log));
	}
}
