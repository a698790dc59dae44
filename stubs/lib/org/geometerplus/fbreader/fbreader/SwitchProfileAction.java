// Stand-in for the FBReader engine's colour profile action: switches the reader to a profile
// (defaultLight, defaultDark, and the app's green and brown) and shows the text in its colours.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class SwitchProfileAction extends ZLApplication.ZLAction {

	private final FBReaderApp Reader;
	private final String myProfileName;

	public SwitchProfileAction(FBReaderApp fbreader, String profileName) {
		Reader = fbreader;
		myProfileName = profileName;
	}

	@Override
	protected void run() {
		Reader.ColorProfileOption.setValue(myProfileName);
		Reader.getViewWidget().repaint();
	}
}
