/*
 * Handles a tap on a book row: it bumps that book's view count in the adapter's list, refreshes
 * the list, and opens the book detail screen with the book id as the BOOKID extra.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.activity.AtyMyBooKDetails;
import com.zentaria.iportal.bean.BookInfo;

/**
 * Book点击后跳转到对应图书的详细页面
 *
 */
class BookClickListener implements View.OnClickListener {

    final BookAdapter owner;
    private int position;
    public BookClickListener(BookAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BookInfo book = owner.books.get(position);
        if (book != null && position < owner.books.size()) {

            // The view count is held as text, so it is trimmed, parsed, incremented and written
            // back, e.g. " 7" becomes "8"; a value that is not a whole number makes parseInt
            // throw.
            int lookTime = Integer.parseInt(owner.books.get(position).getLookTimes().trim()) + 1 ;
            owner.books.get(position).setLookTimes(lookTime + "");
            owner.notifyDataSetChanged();
            Intent details = new Intent(owner.context, AtyMyBooKDetails.class);
            // Lets startActivity work when the adapter's context is not an Activity.
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            details.putExtra("BOOKID", book.getBookId());
            owner.context.startActivity(details);
        }
    }

}
