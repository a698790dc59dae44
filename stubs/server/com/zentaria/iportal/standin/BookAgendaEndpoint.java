/*
 * Stand-in for the app's portal server (test code, not part of the app): GBA, the chapters of a
 * text book read online (ServiceUrls.gbaUrl, read by ApiService.getBookAgenda).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = E(book id). A text book's chapters, numbered from 1, each with its
 * heading and the address of its text; any other book gets IsOK 0.
 */
final class BookAgendaEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBA";

	private final BookData books;

	BookAgendaEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String bookId = request.secret("s5");
		BookData.Book book = books.book(bookId);
		Json agenda = Json.array();
		boolean text = book != null && book.file != null && book.file.endsWith(".txt");
		if (text) {
			List<String[]> chapters = BookData.chapters(BookData.file(book.file));
			for (int i = 0; i < chapters.size(); i++) {
				agenda.add(Json.object().put("CHAPTER_NUM", String.valueOf(i + 1)).put("CHAPTER_TITLE", chapters.get(i)[0])
						.put("CHAPTER_URL", books.fileUrl(book, "chapter") + "&num=" + (i + 1)));
			}
		}
		return Json.object().put("GetBookAgendaResult", Json.object().put("BookID", bookId)
				.put("IsOK", text ? "1" : "0").put("Msg", text ? "" : "這本書沒有可線上閱讀的章節。")
				.put("Agenda", agenda));
	}
}
