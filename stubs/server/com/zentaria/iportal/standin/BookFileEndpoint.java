/*
 * Stand-in for the app's portal server (test code, not part of the app): a book's files, at the
 * addresses the book endpoints give (covers, downloads, web books, chapters read online).
 */
package com.zentaria.iportal.standin;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** id = the book, kind = cover, book (its file or web page) or chapter with num = the chapter (from 1). */
final class BookFileEndpoint implements FileEndpoint {

	static final String PATH = "books/file";

	private final BookData books;

	BookFileEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public byte[] file(Request request) {
		BookData.Book book = books.book(request.plain("id"));
		String kind = request.plain("kind");
		if (book == null) {
			return null;
		} else if ("cover".equals(kind)) {
			return BookData.file(book.cover);
		} else if ("book".equals(kind)) {
			return BookData.file(book.file != null ? book.file : book.web);
		} else if ("chapter".equals(kind) && book.file != null && book.file.endsWith(".txt")) {
			List<String[]> chapters = BookData.chapters(BookData.file(book.file));
			int num = Integer.parseInt(request.plain("num"));
			return num < 1 || num > chapters.size() ? null : chapters.get(num - 1)[1].getBytes(StandardCharsets.UTF_8);
		}
		return null;
	}
}
