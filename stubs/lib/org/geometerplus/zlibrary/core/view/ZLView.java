// Stand-in for the FBReader engine's view base (ZLView): only its page-turn animation kinds.
package org.geometerplus.zlibrary.core.view;

public abstract class ZLView {

	public enum Animation {
		none, curl, slide, shift
	}
}
