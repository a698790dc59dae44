/*
 * Stand-in for the app's portal server (test code, not part of the app): IMCOM, a question or
 * idea a user sends to customer service (ServiceUrls.imUrl, from AtyFeedBack).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(theme), s6 = E(detail), s7 = E(device info), s8 = category 1 to
 * 4 (sent as it is), s9 = 3. Stores the question, not answered yet: IsOK 1. An unknown user, an
 * empty theme or detail, a theme over MAX_THEME characters or another category: IsOK 0 with the
 * reason.
 */
final class InsertMessageEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/IMCOM";
	static final int MAX_THEME = 20;

	private final PortalData data;
	private final ServiceDesk desk;

	InsertMessageEndpoint(PortalData data, ServiceDesk desk) {
		this.data = data;
		this.desk = desk;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String theme = request.secret("s5");
		String detail = request.secret("s6");
		String device = request.secret("s7");
		String category = request.plain("s8");
		String refused = null;
		if (user == null) {
			refused = "查無此員工。";
		} else if (theme == null || theme.trim().isEmpty() || detail == null || detail.trim().isEmpty()) {
			refused = "請輸入主題和內容。";
		} else if (theme.length() > MAX_THEME) {
			refused = "主題不能超過" + MAX_THEME + "個字。";
		} else if (category == null || !category.matches("[1-4]")) {
			refused = "查無此類別。";
		} else {
			desk.ask(user.getEmpNo(), category, theme, detail, device);
		}
		Json result = Json.object().put("IsOK", refused == null ? "1" : "0").put("Msg", refused == null ? "" : refused)
				.put("NextAction", "");
		return Json.object().put("InsertMessageCOMResult", result);
	}
}
