/*
 * Stand-in for the app's portal server (test code, not part of the app): DMB, takes a book off a
 * user's shelf (ServiceUrls.dmbUrl, asked by DeleteBookTask).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number), s5 = E(book id). A fixed book, or one not on the shelf, stays: IsOK 0. */
final class DeleteMyBookEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/DMB";

	private final BookData books;

	DeleteMyBookEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		boolean removed = books.removeFromShelf(request.secret("s4"), request.secret("s5"));
		return Json.object().put("DeleteMyBOOKResult", Json.object().put("IsOK", removed ? "1" : "0")
				.put("Msg", removed ? "已從書架移除。" : "這本書無法從書架移除。"));
	}
}
