/*
 * Stand-in for the app's portal server (test code, not part of the app): GUI, a user's arena card
 * (ServiceUrls.guiUrl, read by ApiService.getUserInfo).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number or account), s5 = "3" or "1" (the stand-in holds one arena, so both
 * answer the same). Answers the user's number, name, department, picture (none), arena level,
 * right answers as a rate and a count, total score and the rate of games won. An unknown employee
 * gets IsOK 0 and empty fields.
 */
final class UserInfoEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GUI";

	private final PortalData data;
	private final HappyTimeData happy;

	UserInfoEndpoint(PortalData data, HappyTimeData happy) {
		this.data = data;
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
				for (String key : new String[] { "user_no", "user_name", "dept", "head_url", "level", "right_rate",
						"all_score", "all_right_num", "win_rate" }) {
					result.put(key, "");
				}
			} else {
				synchronized (happy) {
					HappyTimeData.Arena arena = happy.arena(user.getEmpNo());
					result.put("IsOK", "1").put("Msg", "").put("user_no", user.getEmpNo())
							.put("user_name", user.info("EmpName")).put("dept", user.info("DeptName"))
							.put("head_url", "").put("level", String.valueOf(arena.level))
							.put("right_rate", HappyTimeData.percent(arena.right, arena.answered))
							.put("all_score", String.valueOf(arena.score))
							.put("all_right_num", String.valueOf(arena.right))
							.put("win_rate", HappyTimeData.percent(arena.wins, arena.games));
				}
			}
		}
		return Json.object().put("GetUserInfoResult", result);
	}
}
