/*
 * Stand-in for the app's portal server (test code, not part of the app): GMR of the daily sign-in,
 * an employee's points records (ServiceUrls.dsGmrUrl, read by ApiService.getMoneyRecord).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers the employee's points records, newest first (IsOK 1), or IsOK 2
 * with a message when there are none.
 */
final class MoneyRecordEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DailySign.svc/GMR";

	private final PortalData users;
	private final PrizeData prizes;

	MoneyRecordEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		Json records = Json.array();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				for (String[] row : prizes.account(user).money) {
					records.add(Json.object().put("TypeName", row[0]).put("Date", row[1]).put("Money", row[2]));
				}
				boolean none = prizes.account(user).money.isEmpty();
				result.put("IsOK", none ? "2" : "1").put("Msg", none ? "暫無積分記錄。" : "");
			}
		}
		return Json.object().put("GetMoneyRecordResult", result.put("record", records));
	}
}
