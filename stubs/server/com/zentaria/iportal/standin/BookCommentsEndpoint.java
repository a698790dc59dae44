/*
 * Stand-in for the app's portal server (test code, not part of the app): GBC, a book's comments
 * (ServiceUrls.gbcUrl, read by ApiService.getBookComment).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(book id), s5 = E(page). The page's comments, newest first, PAGE comments a page, with the
 * writer's name; IsOK 2 when the page has none.
 */
final class BookCommentsEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBC";
	static final int PAGE = 20;

	private final PortalData users;
	private final BookData books;

	BookCommentsEndpoint(PortalData users, BookData books) {
		this.users = users;
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		Json rows = Json.array();
		int from = (Math.max(1, Integer.parseInt(request.secret("s5"))) - 1) * PAGE;
		int count = 0;
		synchronized (books) {
			List<String[]> comments = books.comments.get(request.secret("s4"));
			for (int i = comments == null ? -1 : comments.size() - 1 - from; i >= 0 && count < PAGE; i--, count++) {
				String[] comment = comments.get(i);
				User user = users.user(comment[0]);
				rows.add(Json.object().put("USER", user == null ? comment[0] : user.info("EmpName"))
						.put("CONTENT", comment[1]).put("PUBLISH_TIME", comment[2]).put("UP_DOWN", "1"));
			}
		}
		return Json.object().put("GetBookCommentResult", Json.object().put("IsOK", count == 0 ? "2" : "1")
				.put("Msg", count == 0 ? "暫無評論。" : "").put("Comments", rows));
	}
}
