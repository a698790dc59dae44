/*
 * Sends a praise request for a book in the background and tells the user only about failures. A
 * five-second BookOperationTimer started in onPreExecute cancels the task without interrupting it.
 * The request still completes, and its result then reaches handleCancelled instead of
 * showOperationResult, which treat it the same way.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NestedCodeInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class BookOperationTask extends AsyncTask<String, Object, NestedCodeInfo>
{

	BookOperationTask(AtyMyBooKDetails owner)
	{
		this.owner = owner;
	}

	/**
	 * A null or empty URL in params[0] returns null without any request.
	 */
	protected NestedCodeInfo sendOperation(String... params)
	{
		String url = params[0];
		if (TextUtils.isEmpty(url))
			return null;
		ApiService service = new ApiService();
		return service.publishPraise(url);
	}

	protected void showOperationResult(NestedCodeInfo result)
	{
		super.onPostExecute(result);
		// Stops the timeout so a finished task is not cancelled afterwards.
		countDown.cancel();
		if (result != null)
		{
			// Success, Part1 "1", shows nothing; every other code toasts the server's Part2 text.
			if (!TextUtils.equals(result.getPart1(), "1"))
			{
				ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else
		{
			// A null result, from an empty URL or from the service, gets the generic error string.
			ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
		}
	}

	protected void handleCancelled(NestedCodeInfo result)
	{
		if (result != null)
		{
			if (!TextUtils.equals(result.getPart1(), "1"))
			{
				ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else
		{
			ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
		}
	}
	
	final AtyMyBooKDetails owner;
	BookOperationTimer countDown;

	@Override
	protected NestedCodeInfo doInBackground(String... params)
	{
		return sendOperation(params);
	}
	
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		countDown = new BookOperationTimer(this, 5000, 1000);
		countDown.start();
	}
	
	@Override
	protected void onCancelled(){
		super.onCancelled();
	}

	@Override
	protected void onCancelled(NestedCodeInfo result)
	{
		handleCancelled(result);
	}
	
	@Override
	protected void onPostExecute(NestedCodeInfo result){
		showOperationResult(result);
	}
}
