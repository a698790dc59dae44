/*
 * Stand-in for the app's portal server (test code, not part of the app): GAEM, the activities open
 * for enrollment (ServiceUrls.gaemUrl, read by ApiService.getActivityEnrollMain).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = 3. A known user gets IsOK 1 and every activity (IsOK 2 and a
 * message when there is none); an unknown user IsOK 0.
 */
final class ActivityListEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/ActivityEnroll.svc/GAEM";

	private final PortalData data;
	private final ActivityBoard board;

	ActivityListEndpoint(PortalData data, ActivityBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json rows = Json.array();
		for (ActivityBoard.Activity activity : board.activities) {
			rows.add(Json.object().put("ACTIVITY_PIC", "").put("ID", activity.id)
					.put("LOOK_TIMES", String.valueOf(activity.views)).put("PLACE", activity.place)
					.put("START_TIME", activity.start).put("TITLE", activity.title));
		}
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else if (board.activities.isEmpty()) {
			result.put("IsOK", "2").put("Msg", "目前沒有開放報名的活動。");
		} else {
			result.put("IsOK", "1").put("Msg", "").put("ActivityList", rows);
		}
		return Json.object().put("GetActivityEnrollMainResult", result);
	}
}
