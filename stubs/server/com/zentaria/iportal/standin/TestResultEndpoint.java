/*
 * Stand-in for the app's portal server (test code, not part of the app): RTR, the result of a
 * happy time test for the score reached (ServiceUrls.rtrUrl, read by ApiService.getTestResult).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = the test's stype, s6 = test id, s7 = the score, s8 = "0" (not
 * read). Counts the test as taken once more and answers the result of the score on the test's
 * scale (res_report, with its meaning in res_detail) and the whole scale (standard_list). An
 * unknown employee or test, or a score off the scale, gets IsOK 0.
 */
final class TestResultEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/RTR";

	private final PortalData data;
	private final HappyTimeData happy;
	private final String serverIp;

	TestResultEndpoint(PortalData data, HappyTimeData happy, String serverIp) {
		this.data = data;
		this.happy = happy;
		this.serverIp = serverIp;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		int score;
		try {
			score = Integer.parseInt(request.plain("s7"));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("s7 is no score: " + request.plain("s7"));
		}
		Json result = Json.object();
		Json scale = Json.array();
		String report = "";
		String detail = "";
		synchronized (happy) {
			HappyTimeData.Test test = happy.tests.get(request.plain("s6"));
			HappyTimeData.Result reached = null;
			if (test != null && test.stype.equals(request.plain("s5"))) {
				for (HappyTimeData.Result item : test.scale) {
					scale.add(Json.object().put("max_score", String.valueOf(item.high))
							.put("min_score", String.valueOf(item.low)).put("res", item.result));
					if (item.low <= score && score <= item.high) {
						reached = item;
					}
				}
			}
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (test == null || !test.stype.equals(request.plain("s5"))) {
				result.put("IsOK", "0").put("Msg", "查無此測試。");
			} else if (reached == null) {
				result.put("IsOK", "0").put("Msg", "分數" + score + "不在此測試的計分範圍內。");
			} else {
				test.taken++;
				result.put("IsOK", "1").put("Msg", "");
				report = reached.result;
				detail = reached.meaning;
			}
		}
		result.put("res_report", report).put("SERVER_IP", serverIp).put("res_detail", detail)
				.put("user_no", user == null ? "" : user.getEmpNo()).put("standard_list", scale);
		return Json.object().put("GetTestResultResult", result);
	}
}
