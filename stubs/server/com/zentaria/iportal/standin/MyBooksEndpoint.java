/*
 * Stand-in for the app's portal server (test code, not part of the app): GMB, the books on a
 * user's shelf (ServiceUrls.gmbUrl, read by ApiService.getMyBooks).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number). IsOK 1 with the shelf's books; an unknown user gets IsOK 0. */
final class MyBooksEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GMB";

	private final PortalData users;
	private final BookData books;

	MyBooksEndpoint(PortalData users, BookData books) {
		this.users = users;
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String empNo = request.secret("s4");
		Json rows = Json.array();
		if (users.user(empNo) != null) {
			for (String id : books.shelf(empNo)) {
				rows.add(books.row(books.book(id), empNo));
			}
		}
		return Json.object().put("GetMyBooksResult", Json.object().put("IsOK", users.user(empNo) == null ? "0" : "1")
				.put("Msg", users.user(empNo) == null ? "查無此員工。" : "").put("BookList", rows));
	}
}
