// Stand-in for the FBReader engine's book library (BookCollectionShadow, the app's side of the
// library service): the plain-text books opened in this process, with their bookmarks. Binding
// to the service is not needed here.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class BookCollectionShadow {

	private static final Map<String, Book> ourBooks = new LinkedHashMap<String, Book>();
	private static final List<Bookmark> ourBookmarks = new ArrayList<Bookmark>();

	public void bindToService(Context context, Runnable onBindAction) {
		if (onBindAction != null) {
			onBindAction.run();
		}
	}

	public void unbind() {
	}

	/** The library's book for an existing .txt file (added on first sight), else null. */
	public Book getBookByFile(ZLFile file) {
		if (!file.exists() || !file.getShortName().toLowerCase().endsWith(".txt")) {
			return null;
		}
		synchronized (ourBooks) {
			Book book = ourBooks.get(file.getPath());
			if (book == null) {
				book = new Book(ourBooks.size() + 1, file);
				ourBooks.put(file.getPath(), book);
			}
			return book;
		}
	}

	public Book getBookById(long id) {
		synchronized (ourBooks) {
			for (Book book : ourBooks.values()) {
				if (book.getId() == id) {
					return book;
				}
			}
		}
		return null;
	}

	public List<Bookmark> bookmarks(Book book) {
		List<Bookmark> list = new ArrayList<Bookmark>();
		synchronized (ourBookmarks) {
			for (Bookmark bookmark : ourBookmarks) {
				if (bookmark.BookId == book.getId()) {
					list.add(bookmark);
				}
			}
		}
		return list;
	}

	public void saveBookmark(Bookmark bookmark) {
		synchronized (ourBookmarks) {
			ourBookmarks.add(bookmark);
		}
	}
}
