/*
 * Stand-in for the app's portal server (test code, not part of the app): GPLCOM, one page of the
 * pushes a user has received (ServiceUrls.gplcomUrl, read by FrgNotification's NotificationTask).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = 3, s5 = E(employee number), s6 = page, from 1 (sent as it is). A page holds PAGE_SIZE
 * pushes, newest first. A page past the last one (or a user without pushes) answers IsOK 2 with a
 * message; an unknown user IsOK 0.
 */
final class PushListEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GPLCOM";
	static final int PAGE_SIZE = 5;

	private final PortalData data;
	private final MainScreenData screen;

	PushListEndpoint(PortalData data, MainScreenData screen) {
		this.data = data;
		this.screen = screen;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s5"));
		int page = Integer.parseInt(request.plain("s6"));
		Json rows = Json.array();
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else {
			List<MainScreenData.Push> pushes = screen.pushes(user.getEmpNo());
			int from = (page - 1) * PAGE_SIZE;
			if (page < 1 || from >= pushes.size()) {
				result.put("IsOK", "2").put("Msg", pushes.isEmpty() ? "您沒有訊息。" : "沒有更多訊息了。");
			} else {
				result.put("IsOK", "1").put("Msg", "");
				for (MainScreenData.Push push : pushes.subList(from, Math.min(from + PAGE_SIZE, pushes.size()))) {
					rows.add(Json.object().put("Content", push.content).put("ModuleID", push.module)
							.put("PushDate", push.date).put("PushTime", push.time).put("Title", push.title));
				}
			}
		}
		return Json.object().put("GetPushListCOMResult", result.put("PushData", rows));
	}
}
