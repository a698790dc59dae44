// Stand-in for the FBReader engine's font size action: changes the reader's font size by a step
// and shows the text again in the new size.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class ChangeFontSizeAction extends ZLApplication.ZLAction {

	private final FBReaderApp Reader;
	private final int myDelta;

	public ChangeFontSizeAction(FBReaderApp fbreader, int delta) {
		Reader = fbreader;
		myDelta = delta;
	}

	@Override
	protected void run() {
		Reader.FontSizeOption.setValue(Reader.FontSizeOption.getValue() + myDelta);
		Reader.getViewWidget().repaint();
	}
}
