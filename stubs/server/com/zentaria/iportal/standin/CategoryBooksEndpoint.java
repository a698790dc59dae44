/*
 * Stand-in for the app's portal server (test code, not part of the app): GBBYTD, the books of one
 * category (ServiceUrls.gbbytdUrl, read by ApiService.getBooksByTypeDetail).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.List;

/** s4 = E(employee number), s5 = E(category id), s6 = E(keyword), s7 = E(page): the page of the matching books. */
final class CategoryBooksEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBBYTD";

	private final BookData books;

	CategoryBooksEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String category = request.secret("s5");
		List<BookData.Book> list = new ArrayList<BookData.Book>();
		for (BookData.Book book : books.catalogue(request.secret("s6"))) {
			if (category.equals(book.category)) {
				list.add(book);
			}
		}
		return books.page("GetBooksByTypeDetailResult", list, request.secret("s7"), request.secret("s4"));
	}
}
