/*
 * Handles a tap on one magazine row. It raises that book's look count by one in the shared list
 * and redraws the list so the new count shows. It then opens AtyMyBooKDetails with the book's id
 * as BOOKID.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.bean.BookInfo;

class BookMagazineClickListener implements android.view.View.OnClickListener
{
    final BookMagazineAdapter adapter;

    private int position;

    public BookMagazineClickListener(BookMagazineAdapter bookmagazineadapter, int i)
    {
        super();
        adapter = bookmagazineadapter;
        position = i;
    }

    public void onClick(View view)
    {
        BookInfo book = adapter.books.get(position);
        if(book != null && position < adapter.books.size())
        {
            // Integer.parseInt throws NumberFormatException unless the trimmed count is a decimal
            // integer; " 7 " gives 8.
            int i = 1 + Integer.parseInt(adapter.books.get(position).getLookTimes().trim());
            adapter.books.get(position).setLookTimes((new StringBuilder(String.valueOf(i))).toString());
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(adapter.context, AtyMyBooKDetails.class);
            // With this flag, startActivity also works when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BOOKID", book.getBookId());
            adapter.context.startActivity(intent);
        }
    }
}
