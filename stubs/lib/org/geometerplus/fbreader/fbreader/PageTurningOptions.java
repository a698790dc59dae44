// Stand-in for the FBReader engine's page-turning options: the page-turn animation.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.options.ZLEnumOption;
import org.geometerplus.zlibrary.core.view.ZLView;

public final class PageTurningOptions {

	public final ZLEnumOption<ZLView.Animation> Animation = new ZLEnumOption<ZLView.Animation>(ZLView.Animation.slide);
}
