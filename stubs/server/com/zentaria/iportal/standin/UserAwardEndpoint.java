/*
 * Stand-in for the app's portal server (test code, not part of the app): GUA, the prizes a user
 * won in happy time (ServiceUrls.guaUrl, read by ApiService.getUserAward).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = "3" (happy time). Answers the user's prizes, the latest first:
 * what (award_desc), how many (award_num), from where (award_type) and when (award_time). With
 * none the list is empty and Msg says so; an unknown employee gets IsOK 0.
 */
final class UserAwardEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GUA";

	private final PortalData data;
	private final HappyTimeData happy;

	UserAwardEndpoint(PortalData data, HappyTimeData happy) {
		this.data = data;
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json result = Json.object();
		Json awards = Json.array();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else {
			synchronized (happy) {
				List<HappyTimeData.Prize> prizes = happy.prizes(user.getEmpNo());
				result.put("IsOK", "1").put("Msg", prizes.isEmpty() ? "您還沒有中獎記錄。" : "");
				for (int i = prizes.size() - 1; i >= 0; i--) {
					HappyTimeData.Prize prize = prizes.get(i);
					awards.add(Json.object().put("award_desc", prize.what).put("award_num", prize.count)
							.put("award_type", prize.from).put("award_time", prize.time));
				}
			}
		}
		result.put("award_list", awards);
		return Json.object().put("GetUserAwardResult", result);
	}
}
