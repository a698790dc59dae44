/*
 * Stand-in for the app's portal server (test code, not part of the app): GLLP, a page of the
 * happy time quiz list (ServiceUrls.gllpUrl, read by ApiService.getTestListPage).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = the stype of the tests listed, s6 = the page (from 1). Answers the
 * tests of that stype that are no arena stage, pageSize a page: each with its likes, whether this
 * user liked it (praise_flag 1), the times it was taken and whether it is new. Past the last page
 * IsOK is 2 with a message; an unknown employee gets IsOK 0.
 */
final class TestListPageEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GLLP";

	private final PortalData data;
	private final HappyTimeData happy;

	TestListPageEndpoint(PortalData data, HappyTimeData happy) {
		this.data = data;
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		int page;
		try {
			page = Integer.parseInt(request.plain("s6"));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("s6 is no page number: " + request.plain("s6"));
		}
		Json result = Json.object();
		Json items = Json.array();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else {
			synchronized (happy) {
				List<HappyTimeData.Test> tests = happy.quizzes(request.plain("s5"));
				int from = (page - 1) * happy.pageSize;
				if (page < 1 || from >= tests.size()) {
					result.put("IsOK", "2").put("Msg", "沒有更多測試了。");
				} else {
					result.put("IsOK", "1").put("Msg", "");
					for (HappyTimeData.Test test : tests.subList(from, Math.min(tests.size(), from + happy.pageSize))) {
						items.add(Json.object().put("praise_times", String.valueOf(test.likes.size()))
								.put("test_id", test.id).put("test_name", test.name)
								.put("test_times", String.valueOf(test.taken)).put("type_id", test.typeId)
								.put("type_name", test.typeName)
								.put("praise_flag", test.likes.contains(user.getEmpNo()) ? "1" : "0")
								.put("is_new", test.isNew));
					}
				}
			}
		}
		result.put("testlibrary", items);
		return Json.object().put("GetTestListPageResult", result);
	}
}
