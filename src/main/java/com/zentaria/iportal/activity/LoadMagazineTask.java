/*
 * Fetches one page of periodicals for AtyMyBookMagazineList through ApiService.getPeriodicalList
 * and merges it into the activity's list. The first successful result creates the list if needed,
 * plus a BookMagazineAdapter over that same list. Later results are appended to it and announced
 * with notifyDataSetChanged after the load-more state ends. A normal finish goes through
 * handleResult and a timed-out one through handleCancelled; both apply the same isOk rules: "1"
 * merges books, "2" hides a footer and toasts a fixed text, other values toast getMsg, and null
 * toasts server_no_reply.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BookCollectionResult;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.ArrayList;

class LoadMagazineTask extends AsyncTask
{
    final AtyMyBookMagazineList magazineList;
    
    protected LoadMagazineTimeout timeoutTimer;
    LoadMagazineTask(AtyMyBookMagazineList atymybookmagazinelist)
    {
        super();
        magazineList = atymybookmagazinelist;
    }

    protected BookCollectionResult fetchBooks(String as[])
    {
        String url = as[0];
        // An empty URL returns null without a request, which ends in the server_no_reply toast.
        if(TextUtils.isEmpty(url))
            return null;
        ApiService service = new ApiService();
        return service.getPeriodicalList(url);
    }

    protected void handleResult(BookCollectionResult bookcollectionresult)
    {
        super.onPostExecute(bookcollectionresult);
        // Stops the countdown before the result is applied; handleCancelled runs after the timer
        // has finished and skips this step.
        timeoutTimer.cancel();
        if(bookcollectionresult != null)
        {
            if(TextUtils.equals(bookcollectionresult.getIsOk(), "1"))
            {
				 
            	// A null adapter means no page has been shown yet. The adapter is built over
            	// magazineList.list itself, so later appends to that list become its rows. The
            	// activity serves as both the owning screen and the context.
            	if (magazineList.adapter == null) 
    			{
            		if (magazineList.list != null)
            		{
            			magazineList.list.addAll(bookcollectionresult.getBooks());
            		}else {
            			magazineList.list = new ArrayList<BookInfo>();
            			magazineList.list.addAll(bookcollectionresult.getBooks());
    				}
					magazineList.adapter=new BookMagazineAdapter(magazineList, magazineList, magazineList.list);
					magazineList.book_magazine_listview.setAdapter(magazineList.adapter);
				} else 
				{
					// Books are appended to the list the adapter reads before
					// notifyDataSetChanged, so getCount already includes them when the list
					// redraws; for example, 20 rows plus 10 fetched books gives 30 rows.
					if (magazineList.list != null)
					{
						for (BookInfo book : bookcollectionresult.getBooks())
						{
							magazineList.list.add(book);
						}
					}
					
					magazineList.book_magazine_listview.onLoadMoreComplete();
					magazineList.adapter.notifyDataSetChanged();
				}
            	
               
                // The progress bar is hidden on every outcome of this method.
                magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.GONE);
            } else
            if(TextUtils.equals(bookcollectionresult.getIsOk(), "2"))
            {
            	// Which footer call runs depends only on strPageIndex: page 1 calls
            	// hideFooterView, and any later page calls hideFooter.
            	if (magazineList.strPageIndex == 1)
				{
					magazineList.book_magazine_listview.hideFooterView();
				}else
				{
					magazineList.book_magazine_listview.hideFooter();
				}
				magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.GONE);
                ToastUtil.showToast(magazineList, "\u66AB\u7121\u5716\u66F8", Toast.LENGTH_SHORT);
            } else
            {
                magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.GONE);
                ToastUtil.showToast(magazineList, bookcollectionresult.getMsg(), Toast.LENGTH_SHORT);
            }
        } else
        {
            magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.GONE);
            ToastUtil.showToast(magazineList, magazineList.getString(R.string.server_no_reply), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs when the 5-second timer cancelled the task; the fetch still finishes and its result is
     * applied as in handleResult, and the progress bar is hidden.
     */
    protected void handleCancelled(BookCollectionResult bookcollectionresult)
    {
        magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.GONE);
        if(bookcollectionresult != null)
        {
            if(TextUtils.equals(bookcollectionresult.getIsOk(), "1"))
            {
			 
            	if (magazineList.adapter == null) 
    			{
            		if (magazineList.list != null)
            		{
            			magazineList.list.addAll(bookcollectionresult.getBooks());
            		}else {
            			magazineList.list = new ArrayList<BookInfo>();
            			magazineList.list.addAll(bookcollectionresult.getBooks());
    				}
					magazineList.adapter=new BookMagazineAdapter(magazineList, magazineList, magazineList.list);
					magazineList.book_magazine_listview.setAdapter(magazineList.adapter);
				} else 
				{
					if (magazineList.list != null)
					{
						for (BookInfo book : bookcollectionresult.getBooks())
						{
							magazineList.list.add(book);
						}
					}
					
					magazineList.book_magazine_listview.onLoadMoreComplete();
					magazineList.adapter.notifyDataSetChanged();
				} 
            } else
            if(TextUtils.equals(bookcollectionresult.getIsOk(), "2"))
            {
            	if (magazineList.strPageIndex == 1)
				{
					magazineList.book_magazine_listview.hideFooterView();
				}else
				{
					magazineList.book_magazine_listview.hideFooter();
				}
                ToastUtil.showToast(magazineList, "\u66AB\u7121\u5716\u66F8", Toast.LENGTH_SHORT);
            } else
            {
                ToastUtil.showToast(magazineList, bookcollectionresult.getMsg(), Toast.LENGTH_SHORT);
            }
        } else
        {
            ToastUtil.showToast(magazineList, magazineList.getString(R.string.server_no_reply), Toast.LENGTH_SHORT);
        }
    }

    protected Object doInBackground(Object params[])
    {
        // Only the first parameter is read, as the URL.
        return fetchBooks(new String[] { (String) params[0] });
    }

    protected void onCancelled()
    {
        super.onCancelled();
    }

    protected void onCancelled(Object obj)
    {
        handleCancelled((BookCollectionResult)obj);
    }

    protected void onPostExecute(Object obj)
    {
        handleResult((BookCollectionResult)obj);
    }

    protected void onPreExecute()
    {
    	// Only the first page shows the progress bar; later pages leave its visibility unchanged.
    	if (magazineList.strPageIndex == 1)
		{
			magazineList.refresh_my_book_magazine_load_progressbar.setVisibility(View.VISIBLE);
		}
    	
        super.onPreExecute();
        // The timer runs 5000 ms in total with a log tick every 1000 ms, and cancels the task when
        // it finishes.
        timeoutTimer = new LoadMagazineTimeout(this, 5000L, 1000L);
        timeoutTimer.start();
    }
}
