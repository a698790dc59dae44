/*
 * Stand-in for the app's portal server (test code, not part of the app): GMPICOM, what the main
 * screen checks when it opens (ServiceUrls.gmpiUrl, read by AtyMain's StartupCheckTask).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = 3. IsSignClause 1 once the user agreed to the service terms;
 * IsSignReward 1 when the user's daily sign is done today; HasPaScreen 1 while a page waits for the
 * user's password, with its ShowTitle, ID, Content_URL (on this server) and Button_Text (empty
 * without one; the app reads every field). An unknown user: IsOK 0.
 */
final class MainPageInfoEndpoint implements Endpoint {

	static final String PATH = "appframe/APPFrameCOM.svc/GMPICOM";

	private final PortalData data;
	private final MainScreenData screen;
	private final PrizeData prizes;
	private final String serverUrl;

	MainPageInfoEndpoint(PortalData data, MainScreenData screen, PrizeData prizes, String serverUrl) {
		this.data = data;
		this.screen = screen;
		this.prizes = prizes;
		this.serverUrl = serverUrl;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (prizes) {
			User user = data.user(request.secret("s4"));
			MainScreenData.Screen page = user == null ? null : screen.screen(user.getEmpNo());
			result.put("IsOK", user == null ? "0" : "1").put("Msg", user == null ? "查無此員工。" : "")
					.put("IsSignClause", user != null && user.termsAgreed ? "1" : "0")
					.put("IsSignReward", user != null && PrizeData.today().equals(prizes.account(user).signed) ? "1" : "0")
					.put("HasPaScreen", page == null ? "0" : "1").put("ShowTitle", page == null ? "" : page.title)
					.put("ID", page == null ? "" : page.id)
					.put("Content_URL", page == null ? "" : serverUrl + page.page)
					.put("Button_Text", page == null ? "" : page.button);
		}
		return Json.object().put("GetMainPageInfoResult", result);
	}
}
