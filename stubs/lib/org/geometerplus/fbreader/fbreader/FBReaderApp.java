// Stand-in for the FBReader engine's reader (FBReaderApp): the open book, its text view and the
// reading options (font size, colour profile, page-turn animation, search pattern).
package org.geometerplus.fbreader.fbreader;

import android.app.Activity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.ui.android.application.ZLAndroidApplicationWindow;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public final class FBReaderApp extends ZLApplication {

	public final BookCollectionShadow Collection;
	public volatile BookModel Model;
	public final ZLStringOption TextSearchPatternOption = new ZLStringOption("");
	public final PageTurningOptions PageTurningOptions = new PageTurningOptions();
	public final ZLIntegerRangeOption FontSizeOption = new ZLIntegerRangeOption(10, 72, 36);
	public final ZLStringOption ColorProfileOption = new ZLStringOption("defaultLight");

	private final FBView myTextView = new FBView();

	/** The activity is not needed by this stand-in. */
	public FBReaderApp(Activity activity, BookCollectionShadow collection) {
		Collection = collection;
	}

	public FBView getTextView() {
		return myTextView;
	}

	public ZLAndroidWidget getViewWidget() {
		return ZLAndroidApplicationWindow.Instance().getViewWidget();
	}

	/** Reads the book's text (UTF-8) and shows it from the bookmark, or from its start. */
	public void openBook(Book book, Bookmark bookmark) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(book.File.getPath())), StandardCharsets.UTF_8);
		Model = new BookModel(book);
		myTextView.setText(text, bookmark == null ? 0 : bookmark.Offset);
		if (getViewWidget() != null) {
			getViewWidget().repaint();
		}
	}
}
