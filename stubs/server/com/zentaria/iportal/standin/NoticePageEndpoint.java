/*
 * Stand-in for the app's portal server (test code, not part of the app): a notice's page
 * (ServiceUrls.noticeDetailUrl, opened from a row of the notice list).
 */
package com.zentaria.iportal.standin;

import java.nio.charset.StandardCharsets;

/**
 * ?id=E(NoticeID, the notice's document number): its subject and text as a web page, counted as a
 * view of the notice; an unknown notice: no page.
 */
final class NoticePageEndpoint implements FileEndpoint {

	static final String PATH = "eispwf/appnotice/noticedetail.aspx";

	private final NoticeBoard notices;

	NoticePageEndpoint(NoticeBoard notices) {
		this.notices = notices;
	}

	@Override
	public byte[] file(Request request) {
		String doc = request.secret("id");
		for (NoticeBoard.Notice notice : notices.ofType(NoticeBoard.ALL_TYPES)) {
			if (notice.doc.equals(doc)) {
				notices.view(notice);
				return page(notice.subject, notice.published, notice.summary);
			}
		}
		return null;
	}

	/** A plain web page with a title, a line under it and a paragraph. */
	static byte[] page(String title, String line, String text) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
				+ "</title></head><body><h3>" + escape(title) + "</h3><p><small>" + escape(line)
				+ "</small></p><p>" + escape(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
