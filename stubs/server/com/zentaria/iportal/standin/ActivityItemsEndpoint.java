/*
 * Stand-in for the app's portal server (test code, not part of the app): GAEI, the items of one
 * activity (ServiceUrls.gaeiUrl, read by ApiService.getActivityItem).
 */
package com.zentaria.iportal.standin;

import java.util.Map;

/**
 * s4 = E(employee number), s5 = the activity's ID, s6 = 3. Answers IsOK 1 and the activity's
 * items; an unknown user or activity IsOK 0 and a message.
 */
final class ActivityItemsEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/ActivityEnroll.svc/GAEI";

	private final PortalData data;
	private final ActivityBoard board;

	ActivityItemsEndpoint(PortalData data, ActivityBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		ActivityBoard.Activity activity = board.activity(request.plain("s5"));
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else if (activity == null) {
			result.put("IsOK", "0").put("Msg", "查無此活動。");
		} else {
			Json items = Json.array();
			for (Map.Entry<String, String> item : activity.items.entrySet()) {
				items.add(Json.object().put("ID", item.getKey()).put("ITEM_NAME", item.getValue()));
			}
			result.put("IsOK", "1").put("Msg", "").put("ItemList", items);
		}
		return Json.object().put("GetActivityItemResult", result);
	}
}
