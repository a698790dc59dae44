/*
 * Stand-in for the app's portal server (test code, not part of the app): GII, the daily sign-in
 * page (ServiceUrls.giiUrl, read by ApiService.getInitInfo).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * s4 = E(employee number). Answers the employee's points (VALID_MONEY), level pictures, whether
 * the employee has signed in today (IS_SIGN 1 or 0), and the ranking of all employees by points
 * (LevelRank) with the employee's own place (CUR_RANK).
 */
final class SignInitEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/DailySign.svc/GII";

	private final PortalData users;
	private final PrizeData prizes;

	SignInitEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				PrizeData.Account account = prizes.account(user);
				List<String> ranking = new ArrayList<String>(prizes.accounts.keySet());
				ranking.sort((a, b) -> prizes.accounts.get(b).points - prizes.accounts.get(a).points);
				Json rows = Json.array();
				for (int i = 0; i < ranking.size(); i++) {
					User ranked = users.user(ranking.get(i));
					rows.add(Json.object().put("NAME", ranked == null ? ranking.get(i) : ranked.info("EmpName"))
							.put("RANK", String.valueOf(i + 1))
							.put("SUM_MONEY", String.valueOf(prizes.accounts.get(ranking.get(i)).points)));
				}
				String[] level = prizes.level(account.points);
				result.put("IsOK", "1").put("Msg", "")
						.put("CUR_RANK", String.valueOf(ranking.indexOf(user.getEmpNo()) + 1))
						.put("IS_SIGN", PrizeData.today().equals(account.signed) ? "1" : "0")
						.put("NAME_PIC_URL", prizes.picture(level[2]))
						.put("LEVEL_PIC_URL", prizes.picture(level[1]))
						.put("VALID_MONEY", String.valueOf(account.points))
						.put("LevelRank", rows);
			}
		}
		return Json.object().put("GetInitInfoResult", result);
	}
}
