/*
 * Posted to the UI thread by TextSearchRunnable when the search matched, and shows the text search
 * popup by its id.
 */
package com.zentaria.iportal.activity;

import org.geometerplus.android.fbreader.TextSearchPopup;

class ShowSearchPopupRunnable implements Runnable {

    final TextSearchRunnable searchTask;

    private final TextSearchPopup popup;

    ShowSearchPopupRunnable(TextSearchRunnable textSearchRunnable, TextSearchPopup textSearchPopup) {
        this.searchTask = textSearchRunnable;
        popup = textSearchPopup;
    }

    @Override
    public void run() {
        searchTask.activity.fbReaderApp.showPopup(popup.getId());
    }
}
