/*
 * Stand-in for the app's portal server (test code, not part of the app): DLB, where to download a
 * book's file (ServiceUrls.dlbUrl, read by ApiService.downloadBook).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number), s5 = E(book id). Counts a download; Msg is the file's address. */
final class DownloadBookEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/DLB";

	private final BookData books;

	DownloadBookEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		synchronized (books) {
			BookData.Book book = books.book(request.secret("s5"));
			if (book == null || book.file == null) {
				return Json.object().put("DownloadBookResult",
						Json.object().put("IsOK", "0").put("Msg", "這本書無法下載。"));
			}
			book.downs++;
			return Json.object().put("DownloadBookResult",
					Json.object().put("IsOK", "1").put("Msg", books.fileUrl(book, "book")));
		}
	}
}
