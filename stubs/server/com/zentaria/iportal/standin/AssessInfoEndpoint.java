/*
 * Stand-in for the app's portal server (test code, not part of the app): GASI, a user's performance
 * results behind the sign password (ServiceUrls.gasiUrl, asked from SalaryPwdLoginActivity).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(account), s5 = E(sign password), s6 = E("Android"), s7 = E(device id). The right password
 * answers IsOK 1 with the user's results (AssessDetail: YEAR_NO, YEAR_PERIOD, ASSESS_LEVEL), or
 * IsOK 2 when there are none; a wrong one IsOK 0 with a message.
 */
final class AssessInfoEndpoint implements Endpoint {

	static final String PATH = "workflow/InformationQuery/InforQuery.svc/GASI";

	private final PortalData data;

	AssessInfoEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json result = Json.object();
		Json rows = Json.array();
		if (!data.office().signPasswordIs(user, request.secret("s5"))) {
			result.put("IsOK", "0").put("Msg", "口令密碼不正確");
		} else {
			int count = 0;
			for (String[] row : data.office().assessments(user.getEmpNo())) {
				rows.add(Json.object().put("YEAR_NO", row[0]).put("YEAR_PERIOD", row[1]).put("ASSESS_LEVEL", row[2]));
				count++;
			}
			result.put("IsOK", count == 0 ? "2" : "1").put("Msg", count == 0 ? "暫無績效資料" : "");
		}
		return Json.object().put("GetAssessInfoResult", result.put("AssessDetail", rows));
	}
}
