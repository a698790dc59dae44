// Stand-in for the FBReader e-book engine's application class, which the app's App extends: the
// engine's Android application (a_2), which makes the engine's library and main window.
package org.geometerplus.android.fbreader;

import org.geometerplus.zlibrary.ui.android.c.a_2;

public class FBReaderApplication extends a_2 {
}
