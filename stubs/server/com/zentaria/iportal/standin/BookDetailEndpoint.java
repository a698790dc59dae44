/*
 * Stand-in for the app's portal server (test code, not part of the app): GBD2, a book's details
 * (ServiceUrls.gbd2Url, read by ApiService.getBookDetail).
 */
package com.zentaria.iportal.standin;

import java.util.Locale;
import java.util.Map;

/**
 * s4 = E(employee number), s5 = E(book id). Counts a view and marks the book opened by the user.
 * A book with a file can be read online and downloaded; BOOK_NAME is that file, BOOK_PAGES the
 * pages of a PDF. An unknown book gets IsOK 0 and no other field.
 */
final class BookDetailEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBD2";

	private final BookData books;

	BookDetailEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String empNo = request.secret("s4");
		Json result = Json.object();
		synchronized (books) {
			BookData.Book book = books.book(request.secret("s5"));
			if (book == null) {
				return Json.object().put("GetBookDetail2Result", result.put("IsOK", "0").put("Msg", "沒有這本書。"));
			}
			book.looks++;
			books.opened.add(empNo + "/" + book.id);
			for (Map.Entry<String, String> field : books.fields(book, empNo).entrySet()) {
				result.put(field.getKey(), field.getValue());
			}
			byte[] file = book.file == null ? null : BookData.file(book.file);
			result.put("IS_ONLINE", file == null ? "0" : "1").put("IS_DOWNLOAD", file == null ? "0" : "1")
					.put("BOOK_NAME", file == null ? "" : book.file)
					.put("BOOK_PAGES", file != null && book.file.endsWith(".pdf")
							? String.valueOf(BookData.pdfPages(file).size()) : "0")
					.put("IS_ADD_SHEET", books.shelf(empNo).contains(book.id) ? "1" : "0")
					.put("HAS_PRAISE", books.praised.contains(empNo + "/" + book.id) ? "1" : "0")
					.put("SHOW_SIZE", String.format(Locale.ROOT, "%.1f KB", file == null ? 0 : file.length / 1024.0))
					.put("IsOK", "1").put("Msg", "");
		}
		return Json.object().put("GetBookDetail2Result", result);
	}
}
