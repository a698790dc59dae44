/*
 * Stand-in for the app's portal server (test code, not part of the app): RNL, one page of the
 * notices of a type (ServiceUrls.rnlUrl2, read by ApiService.refreshNoticeList).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = E(notice type, "0" for all), s6 = E(page, from 1), s7 = 3. A
 * page holds PAGE_SIZE notices, newest first; IsUp is 1 on the ones this user has liked and
 * UpTimes counts every like. A page past the last one (or a type without notices) answers IsOK 2
 * with a message; an unknown user IsOK 0.
 */
final class NoticeListEndpoint implements Endpoint {

	static final String PATH = "appframe/Notice/APPNotice.svc/RNL";
	static final int PAGE_SIZE = 4;

	private final PortalData data;
	private final NoticeBoard board;

	NoticeListEndpoint(PortalData data, NoticeBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String type = request.secret("s5");
		int page = Integer.parseInt(request.secret("s6"));
		Json rows = Json.array();
		String isOk;
		String msg = "";
		if (user == null) {
			isOk = "0";
			msg = "查無此員工。";
		} else {
			synchronized (board) {
				List<NoticeBoard.Notice> notices = board.ofType(type);
				int from = (page - 1) * PAGE_SIZE;
				if (page < 1 || from >= notices.size()) {
					isOk = "2";
					msg = notices.isEmpty() ? "此類別沒有公告。" : "沒有更多公告了。";
				} else {
					isOk = "1";
					for (NoticeBoard.Notice notice : notices.subList(from, Math.min(from + PAGE_SIZE, notices.size()))) {
						rows.add(Json.object().put("NoticeID", notice.doc).put("PublishTime", notice.published)
								.put("Subject", notice.subject).put("Summary", notice.summary).put("TipURL", "")
								.put("ID", notice.id).put("IsNew", notice.isNew)
								.put("IsUp", notice.likedBy.contains(user.getEmpNo()) ? "1" : "0")
								.put("LookTimes", String.valueOf(notice.views))
								.put("UpTimes", String.valueOf(notice.likes + notice.likedBy.size())));
					}
				}
			}
		}
		Json result = Json.object().put("IsOK", isOk).put("Msg", msg).put("NoticeDetail", rows);
		return Json.object().put("RefreshNoticeListResult", result);
	}
}
