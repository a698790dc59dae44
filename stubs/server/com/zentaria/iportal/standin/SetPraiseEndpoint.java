/*
 * Stand-in for the app's portal server (test code, not part of the app): SLP, a like of a happy
 * time test (ServiceUrls.slpUrl, read by ApiService.setPraise).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = the test's stype, s6 = test id, s7 = its type id. Each user likes
 * a test once: the first like is counted (res_flag 1), a second one is not (res_flag 10 with a
 * message). An unknown employee or test gets IsOK 0.
 */
final class SetPraiseEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/SLP";

	private final PortalData data;
	private final HappyTimeData happy;
	private final String serverIp;

	SetPraiseEndpoint(PortalData data, HappyTimeData happy, String serverIp) {
		this.data = data;
		this.happy = happy;
		this.serverIp = serverIp;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json result = Json.object();
		synchronized (happy) {
			HappyTimeData.Test test = happy.tests.get(request.plain("s6"));
			if (user == null || test == null || !test.stype.equals(request.plain("s5"))
					|| !test.typeId.equals(request.plain("s7"))) {
				result.put("IsOK", "0").put("Msg", user == null ? "查無此員工。" : "查無此測試。")
						.put("res_flag", "0");
			} else if (test.likes.add(user.getEmpNo())) {
				result.put("IsOK", "1").put("Msg", "").put("res_flag", "1");
			} else {
				result.put("IsOK", "1").put("Msg", "您已經點贊過這個測試了。").put("res_flag", "10");
			}
		}
		result.put("SERVER_IP", serverIp);
		return Json.object().put("SetPraiseResult", result);
	}
}
