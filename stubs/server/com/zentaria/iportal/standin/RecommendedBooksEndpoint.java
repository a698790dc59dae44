/*
 * Stand-in for the app's portal server (test code, not part of the app): GBBYC, the book city's
 * recommended books (ServiceUrls.gbbycUrl, read by ApiService.getBooksByRecom).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.List;

/** s4 = E(employee number), s5 = E(keyword), s6 = E(page): the page of the recommended books that match. */
final class RecommendedBooksEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBBYC";

	private final BookData books;

	RecommendedBooksEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		List<BookData.Book> list = new ArrayList<BookData.Book>();
		for (BookData.Book book : books.catalogue(request.secret("s5"))) {
			if (book.recommended) {
				list.add(book);
			}
		}
		return books.page("GetBooksByRecomResult", list, request.secret("s6"), request.secret("s4"));
	}
}
