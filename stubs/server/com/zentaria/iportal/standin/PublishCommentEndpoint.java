/*
 * Stand-in for the app's portal server (test code, not part of the app): PC, posts a comment on a
 * book (ServiceUrls.pcUrl, read by ApiService.publishComment).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * s4 = E(employee number), s5 = E(book id), s6 = E(comment). Keeps a comment of 1 to 150
 * characters with the time it came; anything else, or an unknown book, gets IsOK 0.
 */
final class PublishCommentEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/PC";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private final BookData books;

	PublishCommentEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String text = request.secret("s6").trim();
		String message = "";
		synchronized (books) {
			List<String[]> comments = books.comments.get(request.secret("s5"));
			if (comments == null) {
				message = "沒有這本書。";
			} else if (text.isEmpty() || text.length() > 150) {
				message = "評論須為1到150個字。";
			} else {
				comments.add(new String[] { request.secret("s4"), text, LocalDateTime.now().format(TIME) });
			}
		}
		return Json.object().put("PublishCommentResult",
				Json.object().put("IsOK", message.isEmpty() ? "1" : "0").put("Msg", message));
	}
}
