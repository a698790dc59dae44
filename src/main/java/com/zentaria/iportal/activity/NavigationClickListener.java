/*
 * Opens the reader's navigation popup, first dismissing the menu popup if it is showing. The popup
 * registered as "NavigationPopup" must be a NavigationPopup or the cast fails.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import org.geometerplus.android.fbreader.NavigationPopup;

class NavigationClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    NavigationClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        }
        ((NavigationPopup) activity.fbReaderApp.getPopupById("NavigationPopup")).runNavigation();
    }
}
