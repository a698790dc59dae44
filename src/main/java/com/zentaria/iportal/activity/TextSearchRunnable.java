/*
 * Searches the reader's text for the given string and reports the result through runOnUiThread: on
 * a match it shows the search popup, otherwise the not-found error.
 */
package com.zentaria.iportal.activity;

import org.geometerplus.android.fbreader.TextSearchPopup;

class TextSearchRunnable implements Runnable {

    final CoreReadActivity activity;

    private final String searchText;

    TextSearchRunnable(CoreReadActivity coreReadActivity, String text) {
        this.activity = coreReadActivity;
        searchText = text;
    }

    @Override
    public void run() {
        final TextSearchPopup popup = (TextSearchPopup) activity.fbReaderApp.getPopupById("TextSearchPopup");
        // The popup's position is set up before the search runs; the not-found path then clears
        // its StartPosition.
        popup.initPosition();

        activity.fbReaderApp.TextSearchPatternOption.setValue(searchText);
        // Any non-zero result from search counts as found.
        boolean found = activity.fbReaderApp.getTextView().search(searchText, true, false, false, false) != 0;
        if (found) {
            activity.runOnUiThread(new ShowSearchPopupRunnable(this, popup));
        } else {
            activity.runOnUiThread(new SearchNotFoundRunnable(this, popup));
        }
    }
}
