/*
 * Stand-in for the app's portal server (test code, not part of the app): GANS, the user's news, the
 * counts on the menu badges and the news line (ServiceUrls.gansUrl, read by ApiService.getAppNews).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number). The news of the mobile office menu (module 3): how many forms wait for
 * the user's signature (MenuNews), and a line on the first of them (TitleNews); and of the first
 * tiles of its form creation and form tracking hubs (30201 leave application, 30301 leave forms):
 * how many of the user's leave forms wait for their signer (MenuNews). A user with no such form,
 * or an unknown one, gets IsOK 2 and no news.
 */
final class AppNewsEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/GANS";
	static final String MOBILE_OFFICE = "3";
	static final String LEAVE_APPLICATION = "30201";
	static final String LEAVE_FORMS = "30301";

	private final PortalData data;
	private final HrData hr;

	AppNewsEndpoint(PortalData data, HrData hr) {
		this.data = data;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		List<OfficeData.Doc> waiting = user == null ? List.of() : data.office().waitingDocs(user.getEmpNo(), null);
		long leaves = user == null ? 0 : hr.leaves(user.getEmpNo()).stream().filter(leave -> "簽核中".equals(leave.status)).count();
		Json menus = Json.array();
		Json titles = Json.array();
		if (!waiting.isEmpty()) {
			OfficeData.Doc first = waiting.get(0);
			menus.add(Json.object().put("NewsCount", String.valueOf(waiting.size())).put("NewsModuleID", MOBILE_OFFICE));
			titles.add(Json.object().put("NewsContent", first.form.name + " " + first.id() + " 待您簽核")
					.put("NewsModuleID", MOBILE_OFFICE));
		}
		if (leaves > 0) {
			menus.add(Json.object().put("NewsCount", String.valueOf(leaves)).put("NewsModuleID", LEAVE_APPLICATION));
			menus.add(Json.object().put("NewsCount", String.valueOf(leaves)).put("NewsModuleID", LEAVE_FORMS));
		}
		Json result = Json.object().put("IsOK", waiting.isEmpty() && leaves == 0 ? "2" : "1").put("Msg", "")
				.put("MenuNews", menus).put("TitleNews", titles);
		return Json.object().put("GetAPPNewsResult", result);
	}
}
