/*
 * Stand-in for the app's portal server (test code, not part of the app): AKE, a hit on the golden
 * egg (ServiceUrls.akeUrl, asked by view/QueryTask).
 */
package com.zentaria.iportal.standin;

/**
 * s5 = E(employee number), s6 = the activity id. A hit spends one of the employee's chances and
 * picks a prize from the egg's prizes whose stock is not used up; a win goes into the employee's
 * prize records. Answers the prize (winresult), its picture and the chances left; with no chance
 * left, or for another activity, IsOK 0 and the notice.
 */
final class KingEggEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DrawAward.svc/AKE";

	/** Fields of an egg prize row. */
	private static final int NAME = 0, STOCK = 1, PICTURE = 2, AMOUNT = 3, WIN = 4;

	private final PortalData users;
	private final PrizeData prizes;

	KingEggEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s5"));
			PrizeData.Account account = user == null ? null : prizes.account(user);
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (!prizes.setting("egg.actid").equals(request.plain("s6"))) {
				result.put("IsOK", "0").put("Msg", "本活動已結束。");
			} else if (account.eggChances <= 0) {
				result.put("IsOK", "0").put("Msg", "您的砸蛋次數已用完。");
			} else {
				String[] prize = prizes.draw(prizes.eggPrizes, STOCK);
				account.eggChances--;
				if ("1".equals(prize[WIN])) {
					account.won.add(0, new String[] { "砸金蛋", prize[NAME], prize[AMOUNT], PrizeData.now(),
							prize[PICTURE] });
				}
				result.put("IsOK", "1").put("Msg", "").put("winresult", prize[NAME])
						.put("resttimes", String.valueOf(account.eggChances))
						.put("GiftPic", prizes.picture(prize[PICTURE]));
			}
		}
		return Json.object().put("ActionKingEggResult", result);
	}
}
