/*
 * Loads the user's book shelf for AtyMyBookShelf through ApiService.getMyBooks and shows the
 * shelf's progress bar until handleResult runs. On success it builds a BookGridAdapter and stores
 * the same books in shelf.bookList, which the shelf's click listeners index by grid position. Its
 * timer is a 10 s ShelfLoadTimeout that holds the shelf, not this task.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BookGridAdapter;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.BookListInfo2;
import com.zentaria.iportal.api.ApiService;

import java.util.ArrayList;

class LoadShelfTask extends AsyncTask
{
    final AtyMyBookShelf shelf;
    
    protected ShelfLoadTimeout timeoutTimer;
    LoadShelfTask(AtyMyBookShelf atymybookshelf)
    {
        super();
        shelf = atymybookshelf;
    }

    protected BookListInfo2 fetchBooks(String as[])
    {
        String url = as[0];
        // An empty URL returns null without a request, which ends in the network_error toast.
        if(TextUtils.isEmpty(url))
        	{
    		return null;
			}
        ApiService apiService = new ApiService();
        return apiService.getMyBooks(url);
    }

    protected void handleResult(BookListInfo2 booklistinfo2)
    {
        super.onPostExecute(booklistinfo2);
        timeoutTimer.cancel();
        shelf.refresh_my_book_shelf_load_progressbar.setVisibility(View.GONE);
        // Anything but a non-null result with part1 "1" keeps the grid as it was and toasts.
        if(booklistinfo2 != null && TextUtils.equals(booklistinfo2.getPart1(), "1"))
        {
            shelf.adapter = new BookGridAdapter(shelf.getApplicationContext(), booklistinfo2.getBooks(), shelf);
            shelf.bookGridView.setAdapter(shelf.adapter);
            // bookList must hold the same items as the grid, so that a tap at position i reads the
            // tapped book. This cast throws ClassCastException unless getBooks returns an
            // ArrayList.
            shelf.bookList = (ArrayList<BookInfo>) booklistinfo2.getBooks();
        } else {
            DeviceUtil.showToast(shelf, shelf.getString(R.string.network_error));
        }
    }

    protected Object doInBackground(Object params[])
    {
        return fetchBooks(new String[] { (String) params[0] });
    }

    protected void onPostExecute(Object obj)
    {
        handleResult((BookListInfo2)obj);
    }

    protected void onPreExecute()
    {
    	shelf.refresh_my_book_shelf_load_progressbar.setVisibility(View.VISIBLE);
        super.onPreExecute();
        timeoutTimer = new ShelfLoadTimeout(shelf, 10000L, 1000L);
        timeoutTimer.start();
    }
}
