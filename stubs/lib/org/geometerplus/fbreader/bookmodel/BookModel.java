// Stand-in for the FBReader engine's model of the open book (BookModel).
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.fbreader.book.Book;

public final class BookModel {

	public final Book Book;

	public BookModel(Book book) {
		Book = book;
	}
}
