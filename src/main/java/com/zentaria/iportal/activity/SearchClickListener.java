/*
 * Starts the reader's text search by running a SearchAction under the id "search" each time the
 * button is clicked.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import org.geometerplus.android.fbreader.SearchAction;

class SearchClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    SearchClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.fbReaderApp.runAction("search", new SearchAction(activity, activity.fbReaderApp));
    }
}
