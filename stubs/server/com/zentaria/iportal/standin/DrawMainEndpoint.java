/*
 * Stand-in for the app's portal server (test code, not part of the app): GDAM, the lucky turntable
 * page (ServiceUrls.gdamUrl, read by ApiService.getDrawAwardMain).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s6 = the activity key of the banner (the stand-in holds one turntable).
 * Answers the turntable's settings and pictures, the employee's draws left and the slices of the
 * wheel (ANDROID_AWARD).
 */
final class DrawMainEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DrawAward.svc/GDAM";

	/** Fields of an award row. */
	private static final int ID = 0, NAME = 1, COLOUR = 2, PICTURE = 3, AMOUNT = 4;

	private final PortalData users;
	private final PrizeData prizes;
	private final String serverIp;

	DrawMainEndpoint(PortalData users, PrizeData prizes, String serverIp) {
		this.users = users;
		this.prizes = prizes;
		this.serverIp = serverIp;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				int draws = prizes.account(user).draws;
				Json awards = Json.array();
				for (String[] award : prizes.awards) {
					awards.add(Json.object().put("AWARD_BG_COLOR", award[COLOUR]).put("AWARD_NAME", award[NAME])
							.put("AWARD_NUM", award[AMOUNT]).put("AWARD_PIC", prizes.picture(award[PICTURE]))
							.put("ID", award[ID]));
				}
				result.put("IsOK", "1").put("Msg", "").put("BG_COLOR", prizes.setting("draw.bgcolor"))
						.put("DRAW_ID", prizes.setting("draw.id"))
						.put("DRAW_RULE_DESC", prizes.setting("draw.rules"))
						.put("DRAW_RULE_PIC", prizes.picture(prizes.setting("draw.rulepic")))
						.put("DRAW_TITLE", prizes.setting("draw.title"))
						.put("DRAW_TITLE_PIC", prizes.picture(prizes.setting("draw.titlepic")))
						.put("EMP_NAME", user.info("EmpName")).put("EMP_NO", user.getEmpNo())
						.put("IS_DRAW", draws > 0 ? "1" : "0")
						.put("POINTER_OUT_PIC", prizes.picture(prizes.setting("draw.pointerout")))
						.put("POINTER_PIC", prizes.picture(prizes.setting("draw.pointer")))
						.put("SERVER_IP", serverIp)
						.put("TURNTABLE_PIC", prizes.picture(prizes.setting("draw.wheel")))
						.put("RESTTIMES", String.valueOf(draws)).put("ANDROID_AWARD", awards);
			}
		}
		return Json.object().put("GetDrawAwardMainResult", result);
	}
}
