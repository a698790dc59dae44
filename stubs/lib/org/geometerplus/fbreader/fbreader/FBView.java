// Stand-in for the FBReader engine's text view (FBView): the open book's text cut into lines and
// pages for a font size and a page size, the current page, and the text found by a search.
package org.geometerplus.fbreader.fbreader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FBView {

	private String myText = "";
	/** Start and end offsets of each line, for the last page size laid out. */
	private final List<int[]> myLines = new ArrayList<int[]>();
	private int myLinesPerPage = 1;
	private String myLayoutKey = "";
	/** Offset in the text of the current page's first character. */
	private int myOffset;
	private String myFoundText;

	void setText(String text, int offset) {
		myText = text;
		myOffset = offset;
		myFoundText = null;
		myLayoutKey = "";
	}

	/**
	 * Cuts the text into lines of at most width / (0.55 * font size) characters, broken at a space
	 * where there is one, and into pages of height / (1.4 * font size) lines.
	 */
	private void layout(int width, int height, int fontSize) {
		String key = width + "x" + height + "@" + fontSize + "#" + myText.length();
		if (key.equals(myLayoutKey)) {
			return;
		}
		myLayoutKey = key;
		myLines.clear();
		int perLine = Math.max(1, (int) (width / (fontSize * 0.55f)));
		myLinesPerPage = Math.max(1, (int) (height / (fontSize * 1.4f)));
		int start = 0;
		while (start <= myText.length()) {
			int end = myText.indexOf('\n', start);
			if (end < 0) {
				end = myText.length();
			}
			int lineStart = start;
			do {
				int lineEnd = Math.min(end, lineStart + perLine);
				if (lineEnd < end) {
					int space = myText.lastIndexOf(' ', lineEnd);
					if (space > lineStart) {
						lineEnd = space + 1;
					}
				}
				myLines.add(new int[] { lineStart, lineEnd });
				lineStart = lineEnd;
			} while (lineStart < end);
			start = end + 1;
		}
	}

	private int lineOf(int offset) {
		for (int i = myLines.size() - 1; i > 0; i--) {
			if (myLines.get(i)[0] <= offset) {
				return i;
			}
		}
		return 0;
	}

	/** The lines of the current page, laid out for this page size (in pixels) and font size. */
	public List<String> getPageLines(int width, int height, int fontSize) {
		layout(width, height, fontSize);
		if (myLines.isEmpty()) {
			return Collections.emptyList();
		}
		List<String> lines = new ArrayList<String>();
		int first = getPageNumber() * myLinesPerPage;
		for (int i = first; i < Math.min(myLines.size(), first + myLinesPerPage); i++) {
			lines.add(myText.substring(myLines.get(i)[0], myLines.get(i)[1]).trim());
		}
		return lines;
	}

	public int getPageNumber() {
		return lineOf(myOffset) / myLinesPerPage;
	}

	public int getPagesNumber() {
		return Math.max(1, (myLines.size() + myLinesPerPage - 1) / myLinesPerPage);
	}

	public void gotoPage(int page) {
		int line = Math.max(0, Math.min(myLines.size() - 1, page * myLinesPerPage));
		myOffset = myLines.isEmpty() ? 0 : myLines.get(line)[0];
	}

	/** Turns one page forward or back; false, and no turn, on the last or first page. */
	public boolean turnPage(boolean forward) {
		int page = getPageNumber() + (forward ? 1 : -1);
		if (page < 0 || page >= getPagesNumber()) {
			return false;
		}
		gotoPage(page);
		return true;
	}

	/** Offset of the current page's first character. */
	public int getOffset() {
		return myOffset;
	}

	public void gotoOffset(int offset) {
		myOffset = offset;
	}

	/** A page's first characters, to name it in lists. */
	public String getTextAt(int offset) {
		String text = myText.substring(Math.min(offset, myText.length())).trim();
		return text.substring(0, Math.min(30, text.length()));
	}

	/**
	 * Counts where the pattern is in the text and goes to the page of its first place after the
	 * current page's start (or of its first place). The flags of the engine's search are taken as
	 * given: the case is ignored, the whole text is searched.
	 */
	public int search(String pattern, boolean ignoreCase, boolean wholeText, boolean backward, boolean thisSectionOnly) {
		String text = myText.toLowerCase();
		String word = pattern.toLowerCase();
		int count = 0;
		int first = -1;
		for (int at = text.indexOf(word); !word.isEmpty() && at >= 0; at = text.indexOf(word, at + 1)) {
			if (count == 0 || (first < myOffset && at >= myOffset)) {
				first = at;
			}
			count++;
		}
		if (count > 0) {
			myFoundText = pattern;
			myOffset = first;
		}
		return count;
	}

	/** The text the last search found, which the page marks, or null. */
	public String getFoundText() {
		return myFoundText;
	}

	public void clearFindResults() {
		myFoundText = null;
	}
}
