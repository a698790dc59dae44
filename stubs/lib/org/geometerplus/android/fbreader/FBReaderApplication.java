// Stand-in for the FBReader e-book engine's application class, which the app's App extends. The
// engine's own start-up is not part of this build, so this is a plain Application.
package org.geometerplus.android.fbreader;

import android.app.Application;

public class FBReaderApplication extends Application {
}
