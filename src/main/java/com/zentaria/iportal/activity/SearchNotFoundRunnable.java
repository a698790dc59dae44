/*
 * Posted to the UI thread by TextSearchRunnable when nothing matched; it shows the "textNotFound"
 * error and clears the popup's StartPosition.
 */
package com.zentaria.iportal.activity;

import org.geometerplus.android.fbreader.TextSearchPopup;
import org.geometerplus.android.util.UIUtil;

class SearchNotFoundRunnable implements Runnable {

    final TextSearchRunnable searchTask;

    private final TextSearchPopup popup;

    SearchNotFoundRunnable(TextSearchRunnable searchTask, TextSearchPopup popup2) {
        this.searchTask = searchTask;
        popup = popup2;
    }

    @Override
    public void run() {
        UIUtil.showErrorMessage(searchTask.activity, "textNotFound");
        popup.StartPosition = null;
    }
}
