/*
 * Stand-in for the app's portal server (test code, not part of the app): GUAR, a user's
 * registration records (ServiceUrls.guarUrl, read by ApiService.getActivityRecord).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = 3. Answers IsOK 1 and the user's enrollments, newest first; IsOK
 * 2 and a message when the user has none; an unknown user IsOK 0.
 */
final class ActivityRecordsEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/ActivityEnroll.svc/GUAR";

	private final PortalData data;
	private final ActivityBoard board;

	ActivityRecordsEndpoint(PortalData data, ActivityBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
			return Json.object().put("GetActivityRecordResult", result);
		}
		Json rows = Json.array();
		int count = 0;
		for (ActivityBoard.Enrollment enrollment : board.enrollments(user)) {
			ActivityBoard.Activity activity = enrollment.activity;
			rows.add(Json.object().put("ACTIVITY_ID", activity.id).put("ACTIVITY_ITEM_ID", enrollment.itemId)
					.put("ACTIVITY_ITEM_NAME", activity.items.get(enrollment.itemId)).put("ACTIVITY_PIC", "")
					.put("CONTACTS", enrollment.phone).put("ENROLL_TIME", enrollment.time)
					.put("HOST_UNIT", activity.host).put("PLACE", activity.place)
					.put("START_TIME", activity.start).put("TITLE", activity.title));
			count++;
		}
		if (count == 0) {
			result.put("IsOK", "2").put("Msg", "您還沒有報名任何活動。");
		} else {
			result.put("IsOK", "1").put("Msg", "").put("RecordList", rows);
		}
		return Json.object().put("GetActivityRecordResult", result);
	}
}
