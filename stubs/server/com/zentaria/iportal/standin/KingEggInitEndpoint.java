/*
 * Stand-in for the app's portal server (test code, not part of the app): GKEI, the golden egg page
 * (ServiceUrls.gkeiUrl, read by ApiService.getKingEggInit).
 */
package com.zentaria.iportal.standin;

/**
 * s5 = E(employee number), s6 = the activity key of the banner (the stand-in holds one egg
 * activity). Answers the title picture, the rules, the employee's chances left and the activity
 * id that a hit sends.
 */
final class KingEggInitEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DrawAward.svc/GKEI";

	private final PortalData users;
	private final PrizeData prizes;

	KingEggInitEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s5"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				result.put("IsOK", "1").put("Msg", "")
						.put("titlepic", prizes.picture(prizes.setting("egg.titlepic")))
						.put("regulardesc", prizes.setting("egg.rules"))
						.put("resttimes", String.valueOf(prizes.account(user).eggChances))
						.put("actid", prizes.setting("egg.actid"));
			}
		}
		return Json.object().put("GetKingEggInitResult", result);
	}
}
