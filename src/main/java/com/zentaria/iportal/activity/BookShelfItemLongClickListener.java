/*
 * Toggles the book_self_del_iv view on a long-pressed item whose getDeleteFlag is "0". A single
 * flag on AtyMyBookShelf is shared by all items. For example, after item A's view is made visible,
 * a long press on item B sets B's view to INVISIBLE and clears the flag, while A's view stays
 * visible.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.R;

class BookShelfItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final AtyMyBookShelf shelf;
    BookShelfItemLongClickListener(AtyMyBookShelf atymybookshelf)
    {
        super();
        shelf = atymybookshelf;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        if(shelf.bookList.size() > i && shelf.bookList.get(i).getDeleteFlag().equals("0"))
        {
            View book_self_del_iv = view.findViewById(R.id.book_self_del_iv);
            if(shelf.book_self_del_iv_isVisiable)
            {
                book_self_del_iv.setVisibility(View.INVISIBLE);
                shelf.book_self_del_iv_isVisiable = false;
            } else
            {
                book_self_del_iv.setVisibility(View.VISIBLE);
                shelf.book_self_del_iv_isVisiable = true;
            }
            // Returning true consumes the long press, so no item click follows; items that fail
            // the check return false and let the event through.
            return true;
        } else
        {
            return false;
        }
    }
}
