/*
 * Stand-in for the app's portal server (test code, not part of the app): GCI, the care info rows
 * of the side menu of the main screen (ServiceUrls.gciUrl, read by ApiService.getCareInfo).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers an array of the user's rows in order: Pro1 the menu guide the
 * row opens, Pro2 its title, Pro3 its value (Pro5, Pro6 empty). An unknown user gets no rows.
 */
final class CareInfoEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/GCI";

	private final PortalData data;
	private final MainScreenData screen;

	CareInfoEndpoint(PortalData data, MainScreenData screen) {
		this.data = data;
		this.screen = screen;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json rows = Json.array();
		if (user != null) {
			for (String[] row : screen.care(user.getEmpNo())) {
				rows.add(Json.object().put("IsOK", "1").put("Msg", "").put("Pro1", row[0]).put("Pro2", row[1])
						.put("Pro3", row[2]).put("Pro5", "").put("Pro6", ""));
			}
		}
		return Json.object().put("GetCareInfoResult", rows);
	}
}
