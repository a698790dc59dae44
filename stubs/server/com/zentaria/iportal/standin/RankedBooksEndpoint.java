/*
 * Stand-in for the app's portal server (test code, not part of the app): GBBYR, the book city's
 * ranking (ServiceUrls.gbbyrUrl, read by ApiService.getBooksByRank).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/** s4 = E(employee number), s5 = E(keyword), s6 = E(page): the page of the matching books, most viewed first. */
final class RankedBooksEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBBYR";

	private final BookData books;

	RankedBooksEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		synchronized (books) {
			List<BookData.Book> list = books.catalogue(request.secret("s5"));
			list.sort((a, b) -> b.looks - a.looks);
			return books.page("GetBooksByRankResult", list, request.secret("s6"), request.secret("s4"));
		}
	}
}
