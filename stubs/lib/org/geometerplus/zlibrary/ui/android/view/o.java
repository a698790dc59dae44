// Stand-in for the FBReader engine's page-edge hook of its text widget (named o in the build the
// app was made with): told "SCROOL_START" or "SCROOL_END" when the reader turns past the first or
// last page.
package org.geometerplus.zlibrary.ui.android.view;

public interface o {

	void a(String edge);
}
