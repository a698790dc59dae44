/*
 * Stand-in for the app's portal server (test code, not part of the app): IAER, a user's enrollment
 * in an activity (ServiceUrls.iaerUrl, sent by EnrollTask; also the function of a banner).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * s4 = E(employee number), s5 = the activity's ID, s6 = the item's ID, s7 = E(phone), s8 = 3.
 * Keeps the enrollment (IsOK 1). A user enrolls once per activity; a second enrollment, an
 * unknown user, activity or item, or an empty phone answer IsOK 0 and a message.
 */
final class ActivityEnrollEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/ActivityEnroll.svc/IAER";
	static final String RESULT = "InsertActivityEnrollResult";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

	private final PortalData data;
	private final ActivityBoard board;

	ActivityEnrollEndpoint(PortalData data, ActivityBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		ActivityBoard.Activity activity = board.activity(request.plain("s5"));
		String itemId = request.plain("s6");
		String phone = request.secret("s7");
		String isOk = "0";
		String msg;
		synchronized (board) {
			if (user == null) {
				msg = "查無此員工。";
			} else if (activity == null) {
				msg = "查無此活動。";
			} else if (!activity.items.containsKey(itemId)) {
				msg = "此活動沒有這個項目。";
			} else if (phone == null || phone.trim().isEmpty()) {
				msg = "請輸入手機號碼。";
			} else if (board.enrollment(user, activity) != null) {
				msg = "您已報名過「" + activity.title + "」。";
			} else {
				ActivityBoard.Enrollment enrollment = new ActivityBoard.Enrollment();
				enrollment.empNo = user.getEmpNo();
				enrollment.activity = activity;
				enrollment.itemId = itemId;
				enrollment.phone = phone.trim();
				enrollment.time = LocalDateTime.now().format(TIME);
				board.enroll(enrollment);
				isOk = "1";
				msg = "報名成功：" + activity.title + "（" + activity.items.get(itemId) + "）。";
			}
		}
		return Json.object().put(RESULT, Json.object().put("IsOK", isOk).put("Msg", msg));
	}
}
