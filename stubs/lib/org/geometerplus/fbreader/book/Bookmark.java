// Stand-in for the FBReader engine's bookmark (Bookmark): a place in a book's text.
package org.geometerplus.fbreader.book;

public final class Bookmark {

	public final long BookId;
	public final int Offset;
	public final String Text;

	public Bookmark(long bookId, int offset, String text) {
		BookId = bookId;
		Offset = offset;
		Text = text;
	}
}
