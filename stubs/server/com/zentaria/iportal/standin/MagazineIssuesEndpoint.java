/*
 * Stand-in for the app's portal server (test code, not part of the app): GPL, a magazine's issues
 * (ServiceUrls.gplUrl, read by ApiService.getPeriodicalList).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * s4 = E(employee number), s5 = E(magazine id), s6 = E(page): the page of its issues, newest first;
 * IS_NEW is 1 for an issue the user has not opened yet.
 */
final class MagazineIssuesEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GPL";

	private final BookData books;

	MagazineIssuesEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String magazine = request.secret("s5");
		List<BookData.Book> issues = new ArrayList<BookData.Book>();
		synchronized (books) {
			for (BookData.Book book : books.books.values()) {
				if (magazine.equals(book.magazine)) {
					issues.add(book);
				}
			}
			issues.sort((a, b) -> b.published.compareTo(a.published));
			return books.page("GetPeriodicalListResult", issues, request.secret("s6"), request.secret("s4"));
		}
	}
}
