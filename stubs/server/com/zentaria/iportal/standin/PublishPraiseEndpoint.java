/*
 * Stand-in for the app's portal server (test code, not part of the app): PP, a user praises a book
 * (ServiceUrls.ppUrl, read by ApiService.publishPraise).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number), s5 = E(book id). One praise per user and book: a second gets IsOK 0. */
final class PublishPraiseEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/PP";

	private final BookData books;

	PublishPraiseEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		boolean praised;
		synchronized (books) {
			BookData.Book book = books.book(request.secret("s5"));
			praised = book != null && books.praised.add(request.secret("s4") + "/" + book.id);
			if (praised) {
				book.ups++;
			}
		}
		return Json.object().put("PublishPraiseResult", Json.object().put("IsOK", praised ? "1" : "0")
				.put("Msg", praised ? "" : "您已經點贊過這本書了。"));
	}
}
