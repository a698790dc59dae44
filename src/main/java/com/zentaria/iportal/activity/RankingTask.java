/*
 * Loads one page of ranked books for FrgMyBookRanking. onPreExecute reads the trimmed search text
 * into keyword on the main thread. doInBackground encrypts and URL-encodes the employee number,
 * the keyword and the page number into the request URL. onPostExecute then merges the result into
 * the fragment's bookList. With isOk "1", the first load creates the list and adapter, and later
 * loads append to the existing list and end the load-more state. "2" hides the list footer, "0"
 * toasts the server's message, and a null result toasts the no-network string.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.BookListResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public class RankingTask extends AsyncTask<String, Void, BookListResult>
{
	
	final FrgMyBookRanking ranking;

	protected RankingTask(FrgMyBookRanking rank)
	{
		super();
		this.ranking = rank;
	}

	@Override
	protected void onPreExecute()
	{
		// The EditText is read here on the main thread, before the background step uses keyword.
		ranking.keyword = ranking.searchEdit.getText().toString().trim();
	}

	@Override
	protected BookListResult doInBackground(String... params)
	{
		return fetchRanking(params);
	}

	@Override
	protected void onPostExecute(BookListResult result)
	{
		showRanking(result);
	}
	
	protected BookListResult fetchRanking(String... params)
	{
		// Starts as null, so an exception or a null result from getBooksByRank reaches the
		// no-network branch.
		BookListResult result = null;
		
		try
		{
			// The page is turned into a string before encryption, so page 2 is sent as the
			// encrypted "2"; the last argument is the fixed string "3".
			String gbbyrUrl = String.format(ServiceUrls.gbbyrUrl, 
					URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())),
					URLEncoder.encode(AesUtil.encrypt(ranking.keyword)),
					URLEncoder.encode(AesUtil.encrypt(ranking.page+"")),
					"3");
			
			ApiService service = new ApiService();
			result = service.getBooksByRank(gbbyrUrl);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	protected void showRanking(BookListResult result)
	{
		if (result != null)
		{
			String isOk = result.getIsOk();
			// An empty code leaves the progress bar showing.
			if (!TextUtils.isEmpty(isOk))
			{
				if ("0".equals(isOk))
				{
					ranking.progressBar.setVisibility(View.GONE);
					DeviceUtil.showToast(ranking.getActivity(), result.getMsg());
				}
				else if ("1".equals(isOk))
				{
					if (ranking.adapter == null)
					{
						// A bookList that already exists is appended to rather than replaced.
						if (ranking.bookList != null)
						{
							ranking.bookList.addAll(result.getBooks());
						}
						else
						{
							ranking.bookList = new ArrayList<BookInfo>();
							ranking.bookList.addAll(result.getBooks());
						}
						
						// The adapter shares ranking.bookList, so the appends in the else branch
						// show up after notifyDataSetChanged.
						ranking.adapter = new RankingAdapter(ranking, ranking.getActivity(), ranking.bookList);
						
						ranking.listView.setAdapter(ranking.adapter);
					}
					else
					{
						if (ranking.bookList != null)
						{
							for (BookInfo book : result.getBooks())
							{
								ranking.bookList.add(book);
							}
						}
						// Ends the list's load-more state before the refreshed rows are drawn.
						ranking.listView.onLoadMoreComplete();
						ranking.adapter.notifyDataSetChanged();
					}
					
					ranking.progressBar.setVisibility(View.GONE);
				}
				else if ("2".equals(isOk))
				{
					// With "2", no toast is shown. Page 1 calls hideFooterView, and later pages
					// call hideFooter.
					if (ranking.page == 1)
					{
						ranking.listView.hideFooterView();
					}
					else
					{
						ranking.listView.hideFooter();
					}
					
					ranking.progressBar.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			ranking.progressBar.setVisibility(View.GONE);
			DeviceUtil.showToast(ranking.getActivity(), ranking.getString(R.string.toast_no_network));
		}
	}
}
