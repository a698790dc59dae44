/*
 * Stand-in for the app's portal server (test code, not part of the app): SNP, a like of a notice
 * (ServiceUrls.snpUrl, read by ApiService.setNoticePraise).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = the notice's ID, s6 = 1. The first like of a user counts (IsOK
 * 1); a second like of the same notice, an unknown notice or user answer IsOK 0 and a message.
 */
final class NoticePraiseEndpoint implements Endpoint {

	static final String PATH = "appframe/Notice/APPNotice.svc/SNP";

	private final PortalData data;
	private final NoticeBoard board;

	NoticePraiseEndpoint(PortalData data, NoticeBoard board) {
		this.data = data;
		this.board = board;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		NoticeBoard.Notice notice = board.notice(request.plain("s5"));
		String isOk = "0";
		String msg;
		if (user == null) {
			msg = "查無此員工。";
		} else if (notice == null) {
			msg = "查無此公告。";
		} else if (!board.like(notice, user)) {
			msg = "您已經點贊過了。";
		} else {
			isOk = "1";
			msg = "感謝您的點贊！";
		}
		return Json.object().put("SetNoticePraiseResult", Json.object().put("IsOK", isOk).put("Msg", msg));
	}
}
