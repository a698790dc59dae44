/*
 * Looks up the open book again by id in the reader's collection and hands the result to
 * refreshBook.
 */
package com.zentaria.iportal.activity;

import org.geometerplus.fbreader.bookmodel.BookModel;

class BookModelRefreshRunnable implements Runnable {

    final CoreReadActivity activity;

    BookModelRefreshRunnable(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void run() {
        final BookModel m = activity.fbReaderApp.Model;
        // With no model, or a model with no book, there is no id to look up.
        if (m == null || m.Book == null) {
            return;
        }
        activity.refreshBook(activity.fbReaderApp.Collection.getBookById(m.Book.getId()));
    }
}
