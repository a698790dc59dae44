/*
 * Runs the reader's bookmarks action under the id "bookmarks" each time the button is clicked; the
 * menu is left as it is.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import org.geometerplus.android.fbreader.ShowBookmarksAction;

class BookmarksClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    BookmarksClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.fbReaderApp.runAction("bookmarks", new ShowBookmarksAction(activity, activity.fbReaderApp));
    }
}
