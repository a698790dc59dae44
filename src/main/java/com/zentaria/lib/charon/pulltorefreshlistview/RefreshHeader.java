/*
 * Contract for a pull-to-refresh header that supplies its view and height, plus setters for the
 * arrow, progress and texts; visibility arguments are View visibility constants.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.View;
import android.view.animation.Animation;

public interface RefreshHeader {
	View getView();

	void setArrowVisibility(int visibility);

	void setState(int state, boolean isForward);

	void startArrowAnimation(Animation animation);

	void setPullText(String text);

	int getHeaderHeight();

	void setProgressVisibility(int visibility);

	void setReleaseText(String text);

	void clearArrowAnimation();

	void setReleaseTextVisibility(int visibility);
}
