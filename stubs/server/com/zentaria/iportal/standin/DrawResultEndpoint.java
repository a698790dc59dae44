/*
 * Stand-in for the app's portal server (test code, not part of the app): IDR, a spin of the lucky
 * turntable (ServiceUrls.idrUrl, asked by ApiService.insertDrawResult).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = the draw id. A spin spends one of the employee's draws and picks a
 * slice whose stock is not used up; a win goes into the employee's prize records. Answers the
 * slice (obj_award, IS_AWARD 1 for a win, 0 for a slice that wins nothing) with the draws left;
 * with no draw left IsOK 2 and the notice, for another draw IsOK 0.
 */
final class DrawResultEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DrawAward.svc/IDR";

	/** Fields of an award row. */
	private static final int ID = 0, NAME = 1, COLOUR = 2, PICTURE = 3, AMOUNT = 4, STOCK = 5, WIN = 6;

	private final PortalData users;
	private final PrizeData prizes;
	private final String serverIp;

	DrawResultEndpoint(PortalData users, PrizeData prizes, String serverIp) {
		this.users = users;
		this.prizes = prizes;
		this.serverIp = serverIp;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			PrizeData.Account account = user == null ? null : prizes.account(user);
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (!prizes.setting("draw.id").equals(request.plain("s5"))) {
				result.put("IsOK", "0").put("Msg", "本次抽獎已結束。");
			} else if (account.draws <= 0) {
				result.put("IsOK", "2").put("Msg", "您的抽獎次數已用完。");
			} else {
				String[] award = prizes.draw(prizes.awards, STOCK);
				account.draws--;
				if ("1".equals(award[WIN])) {
					account.won.add(0, new String[] { prizes.setting("draw.title"), award[NAME], award[AMOUNT],
							PrizeData.now(), award[PICTURE] });
				}
				result.put("IsOK", "1").put("Msg", "").put("obj_award", Json.object()
						.put("AWARD_BG_COLOR", award[COLOUR]).put("AWARD_NAME", award[NAME])
						.put("AWARD_NUM", award[AMOUNT]).put("AWARD_PIC", prizes.picture(award[PICTURE]))
						.put("ID", award[ID]).put("RESTTIMES", String.valueOf(account.draws))
						.put("IS_AWARD", award[WIN]));
			}
		}
		return Json.object().put("InsertDrawResultResult", result.put("SERVER_IP", serverIp));
	}
}
