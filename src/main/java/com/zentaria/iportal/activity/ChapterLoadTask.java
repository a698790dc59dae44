/*
 * Fetches a book's chapter list off the main thread and opens one chapter. params[0] is the book
 * identifier, sent encrypted; params[1] is the 1-based number of the chapter to open. With isOk
 * "1", the item list is stored on App. When the number is in range, CoreReadActivity.openChapter
 * receives chapterUrlPrefix plus the item's part1 as the URL, and "<bookName> <part2>.txt" as the
 * file name. The activity's progress dialog is dismissed for every result.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.TripleListResult;

import java.net.URLEncoder;

public class ChapterLoadTask extends AsyncTask<String, Void, TripleListResult>
{
	/**
	 * Set in the background step and read in onPostExecute; AsyncTask makes background writes
	 * visible to onPostExecute.
	 */
	private int position;
	
	final CoreReadActivity activity;

	protected ChapterLoadTask(CoreReadActivity act)
	{
		super();
		activity = act;
	}

	@Override
	protected TripleListResult doInBackground(String... params)
	{
		return fetchChapter(params);
	}

	@Override
	protected void onPostExecute(TripleListResult result)
	{
		showChapter(result);
	}
	
	protected TripleListResult fetchChapter(String... params)
	{
		System.out.println("    ===    id  == =   " + params[1]);
		// params[1] must be a decimal integer string, such as "4".
		position = Integer.valueOf(params[1]);
		// Both the employee number and the book identifier go through encryptSafe and then URL
		// encoding.
		String gbaUrl = String.format(ServiceUrls.gbaUrl, URLEncoder.encode(DeviceUtil.encryptSafe(App.getInstance().getUserInfo().getEmpNo())), URLEncoder.encode(DeviceUtil.encryptSafe(params[0])));
		ApiService service = new ApiService();
		TripleListResult result = service.getBookAgenda(gbaUrl);
		
		return result;
	}
	
	protected void showChapter(TripleListResult result)
	{
		super.onPostExecute(result);
		
		// Dismissed before any checks, so the dialog closes on failure too.
		activity.progressDialog.dismiss();
		
		if (result == null)
		{
			ToastUtil.showToast(activity, activity.getString(R.string.toast_no_network), Toast.LENGTH_SHORT);
			return;
		}
		
		if (result.getIsOk().equals("1"))
		{
			// The stored list is replaced even when the requested chapter turns out to be out of
			// range.
			App.getInstance().setItems(result.getItems());
			System.out.println("   app.agendas list   ==  " + App.getInstance().getItems().toString());
			// position is the 1-based chapter to open: past the last chapter or before the first
			// only the toast shows.
			if (position > result.getItems().size())
			{
				ToastUtil.showToast(activity, "已經是最後一章", Toast.LENGTH_SHORT);
			}
			else if (position < 1)
			{
				ToastUtil.showToast(activity, "已經是第一章", Toast.LENGTH_SHORT);
			}
			else
			{
				// Opens chapter position, which is item position - 1. For example, position 4 opens
				// item 3, and item 3's part2 names the file.
				activity.openChapter(activity.chapterUrlPrefix + result.getItems().get(position - 1).getPart1(), activity.bookName + " " + result.getItems().get(position - 1).getPart2() + ".txt");
			}
		}
		else if (result.getIsOk().equals("0"))
		{
			ToastUtil.showToast(activity, result.getMsg(), Toast.LENGTH_SHORT);
		}
		
	}
	
}
