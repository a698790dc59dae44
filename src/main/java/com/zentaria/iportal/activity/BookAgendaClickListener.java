/*
 * Opens the agenda screen for the current book, passing its id and title as extras.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class BookAgendaClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    BookAgendaClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        // A book with no id gets no agenda screen; the title is read again from the launching
        // intent so the extra matches it.
        if (!TextUtils.isEmpty(activity.bookId)) {
            activity.bookTitle = activity.getIntent().getStringExtra(
                    "title");
            activity.startActivity(new Intent(activity,
                    AtyBookAgenda.class).putExtra("BOOK_ID",
                    activity.bookId).putExtra("TITLE", activity.bookTitle));
        }
        // The menu closes whether or not the agenda opened.
        activity.hideMenu();
    }
}
