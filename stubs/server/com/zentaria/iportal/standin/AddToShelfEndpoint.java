/*
 * Stand-in for the app's portal server (test code, not part of the app): IMYS, puts a book on a
 * user's shelf (ServiceUrls.imysUrl, read by ApiService.insertMyBookSheet).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number), s5 = E(book id). A book already on the shelf, or unknown, gets IsOK 0. */
final class AddToShelfEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/IMYS";

	private final BookData books;

	AddToShelfEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String bookId = request.secret("s5");
		boolean known = books.book(bookId) != null;
		boolean added = known && books.addToShelf(request.secret("s4"), bookId);
		return Json.object().put("InsertMyBookSheetResult", Json.object().put("IsOK", added ? "1" : "0")
				.put("Msg", added ? "已加入書架。" : known ? "這本書已在您的書架上。" : "沒有這本書。"));
	}
}
