// Stand-in for the FBReader engine's book (Book): a plain-text file the library knows, titled by
// its file name.
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public final class Book {

	public final ZLFile File;
	private final long myId;

	public Book(long id, ZLFile file) {
		myId = id;
		File = file;
	}

	public long getId() {
		return myId;
	}

	public String getTitle() {
		return File.getShortName();
	}
}
