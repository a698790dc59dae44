// Stand-in for the app's build of the FBReader engine's refresh action: draws the text again.
// The engine's second argument is kept but not used here.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class FBRreshAction extends ZLApplication.ZLAction {

	private final FBReaderApp Reader;

	public FBRreshAction(FBReaderApp fbreader, int mode) {
		Reader = fbreader;
	}

	@Override
	protected void run() {
		Reader.getViewWidget().repaint();
	}
}
