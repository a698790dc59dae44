/*
 * Stand-in for the app's portal server (test code, not part of the app): the daily sign-in, AS
 * (ServiceUrls.dsAsUrl, asked by ApiService.actionSign from the sign-in page) and SA, the same
 * sign-in claimed from the reminder popup (ServiceUrls.awardUrl, asked by view/SubmitTask).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number); AS also sends the OS, E(IMEI) and E(app version), SA E(device info),
 * the device id and E(MAC address). The first sign-in of the day adds the sign-in points and a
 * points record and answers IsOK 1 with the points won; a second one the same day answers IsOK 0
 * with the refusal of the data file. The two paths differ only in the reply's key.
 */
final class SignEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DailySign.svc/AS";
	static final String AWARD_PATH = "appframe/KanaiPraise/DailySign.svc/SA";

	private final PortalData users;
	private final PrizeData prizes;
	private final String resultKey;

	/** resultKey: ActionSignResult (AS) or SubmitAwardResult (SA). */
	SignEndpoint(PortalData users, PrizeData prizes, String resultKey) {
		this.users = users;
		this.prizes = prizes;
		this.resultKey = resultKey;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			String answer = user == null ? null : prizes.sign(prizes.account(user));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (answer == null) {
				result.put("IsOK", "0").put("Msg", prizes.setting("sign.refused"));
			} else {
				result.put("IsOK", "1").put("Msg", answer);
			}
		}
		return Json.object().put(resultKey, result);
	}
}
