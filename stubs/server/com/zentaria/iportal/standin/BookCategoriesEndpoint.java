/*
 * Stand-in for the app's portal server (test code, not part of the app): GBBYTT, the categories
 * with their first books (ServiceUrls.gbbyttUrl, read by ApiService.getBooksByTypeTotal).
 */
package com.zentaria.iportal.standin;

import java.util.Map;

/** s4 = E(employee number). Each category with its first PAGE_SIZE books. */
final class BookCategoriesEndpoint implements Endpoint {

	static final String PATH = "appframe/part5/MyBooks.svc/GBBYTT";

	private final BookData books;

	BookCategoriesEndpoint(BookData books) {
		this.books = books;
	}

	@Override
	public Json answer(Request request) {
		String empNo = request.secret("s4");
		Json types = Json.array();
		synchronized (books) {
			for (Map.Entry<String, String> category : books.categories.entrySet()) {
				Json rows = Json.array();
				int count = 0;
				for (BookData.Book book : books.catalogue("")) {
					if (category.getKey().equals(book.category) && count++ < BookData.PAGE_SIZE) {
						rows.add(books.row(book, empNo));
					}
				}
				types.add(Json.object().put("TypeID", category.getKey()).put("TypeName", category.getValue())
						.put("BookList", rows));
			}
		}
		return Json.object().put("GetBooksByTypeTotalResult",
				Json.object().put("IsOK", "1").put("Msg", "").put("BookType", types));
	}
}
