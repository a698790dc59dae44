// Stand-in for the FBReader engine's bookmarks action: lists the open book's bookmarks (a tap goes
// to one) and adds one for the current page.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

/**
 * Shows the book's bookmarks in a dialog, where + saves one at the current offset; unlike
 * FBReader, which opens its bookmarks activity instead.
 */
public final class ShowBookmarksAction extends ZLApplication.ZLAction {

	private final Activity BaseActivity;
	private final FBReaderApp Reader;

	public ShowBookmarksAction(Activity baseActivity, FBReaderApp fbreader) {
		BaseActivity = baseActivity;
		Reader = fbreader;
	}

	@Override
	protected void run() {
		final Book book = Reader.Model.Book;
		final List<Bookmark> bookmarks = Reader.Collection.bookmarks(book);
		String[] names = new String[bookmarks.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = bookmarks.get(i).Text;
		}
		new AlertDialog.Builder(BaseActivity).setTitle(book.getTitle())
				.setItems(names, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Reader.getTextView().gotoOffset(bookmarks.get(which).Offset);
						Reader.getViewWidget().repaint();
					}
				}).setPositiveButton("+", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						int offset = Reader.getTextView().getOffset();
						Reader.Collection.saveBookmark(new Bookmark(book.getId(), offset, Reader.getTextView().getTextAt(offset)));
					}
				}).show();
	}
}
