/*
 * Loads the book categories off the main thread and shows them in FrgMyBookCategory.
 * doInBackground builds the request URL from the encrypted, URL-encoded employee number and calls
 * ApiService; onPostExecute branches on the result's isOk code. With "1", the first load creates
 * the fragment's books list and adapter, and later loads clear and refill that same list and then
 * notify the adapter. "0" and "2" toast the server's message, and a null result toasts the
 * no-network string. An empty isOk, or one other than "0", "1" or "2", changes nothing and leaves
 * the progress bar showing.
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
import com.zentaria.iportal.bean.BookCategoryResult;
import com.zentaria.iportal.bean.BookTypeInfo;

import java.net.URLEncoder;
import java.util.ArrayList;

public class BookCategoryTask extends AsyncTask<String, Void, BookCategoryResult>
{
	final FrgMyBookCategory category;

	protected BookCategoryTask(FrgMyBookCategory cateogry)
	{
		super();
		this.category = cateogry;
	}

	@Override
	protected BookCategoryResult doInBackground(String... params)
	{
		return fetchCategories(params);
	}

	@Override
	protected void onPostExecute(BookCategoryResult result)
	{
		showCategories(result);
	}
	
	protected BookCategoryResult fetchCategories(String... params)
	{
		// Starts as null, so an exception reaches the no-network branch.
		BookCategoryResult result = null;
		
		try
		{
			// The employee number is AES-encrypted, then URL-encoded, before it is formatted in;
			// the last argument is the fixed string "3". An exception from any of these steps or
			// from the call is caught below and leaves result null.
			String gbbyttUrl = String.format(ServiceUrls.gbbyttUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())), "3");
			ApiService service = new ApiService();
			result = service.getBooksByTypeTotal(gbbyttUrl);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	protected void showCategories(BookCategoryResult result)
	{
		if (result != null)
		{
			String isOk = result.getIsOk();
			if (!TextUtils.isEmpty(isOk))
			{
				if ("0".equals(isOk))
				{
					category.progressBar.setVisibility(View.GONE);
					DeviceUtil.showToast(category.getActivity(), result.getMsg());
				}
				else if ("1".equals(isOk))
				{
					// No adapter yet, so this is the first successful load.
					if (category.adapter == null)
					{
						// A list that already exists is appended to rather than replaced.
						if (category.books != null)
						{
							category.books.addAll(result.getBookTypeInfoList());
						}
						else
						{
							category.books = new ArrayList<BookTypeInfo>();
							category.books.addAll(result.getBookTypeInfoList());
						}
						
						// The adapter keeps a reference to category.books, which is why the later
						// clear-and-refill plus notifyDataSetChanged updates the screen.
						category.adapter = new BookCategoryAdapter(category, category.getActivity(), category.books);
						
						category.bookList.setAdapter(category.adapter);
					}
					else
					{
						// If books is null while an adapter exists, nothing is refilled; the
						// adapter is only notified.
						if (category.books != null)
						{
							category.books.clear();
							category.books.addAll(result.getBookTypeInfoList());
						}
						
						category.adapter.notifyDataSetChanged();
					}
					
					category.progressBar.setVisibility(View.GONE);
				}
				else if ("2".equals(isOk))
				{
					category.progressBar.setVisibility(View.GONE);
					DeviceUtil.showToast(category.getActivity(), result.getMsg());
				}
			}
		}
		else
		{
			// Reached when getBooksByTypeTotal returns null or the fetch fails.
			category.progressBar.setVisibility(View.GONE);
			DeviceUtil.showToast(category.getActivity(), category.getString(R.string.toast_no_network));
		}
	}
	
}
