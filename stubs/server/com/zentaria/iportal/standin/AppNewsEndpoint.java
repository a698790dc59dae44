/*
 * Stand-in for the app's portal server (test code, not part of the app): GANS, the user's news, the
 * counts on the menu badges and the news line (ServiceUrls.gansUrl, read by ApiService.getAppNews).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number). The news of the mobile office menu (module 3): how many forms wait for
 * the user's signature (MenuNews), and a line on the first of them (TitleNews). A user with no form
 * waiting, or an unknown one, gets IsOK 2 and no news.
 */
final class AppNewsEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/GANS";
	static final String MOBILE_OFFICE = "3";

	private final PortalData data;

	AppNewsEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		List<OfficeData.Doc> waiting = user == null ? List.of() : data.office().waitingDocs(user.getEmpNo(), null);
		Json menus = Json.array();
		Json titles = Json.array();
		if (!waiting.isEmpty()) {
			OfficeData.Doc first = waiting.get(0);
			menus.add(Json.object().put("NewsCount", String.valueOf(waiting.size())).put("NewsModuleID", MOBILE_OFFICE));
			titles.add(Json.object().put("NewsContent", first.form.name + " " + first.id() + " 待您簽核")
					.put("NewsModuleID", MOBILE_OFFICE));
		}
		Json result = Json.object().put("IsOK", waiting.isEmpty() ? "2" : "1").put("Msg", "")
				.put("MenuNews", menus).put("TitleNews", titles);
		return Json.object().put("GetAPPNewsResult", result);
	}
}
