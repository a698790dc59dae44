/*
 * Publishes a book comment in the background and updates the comment screen with the outcome.
 * onPreExecute starts a five-second CommentSubmitTimer whose expiry cancels the task without
 * interrupting it. The request therefore still completes, and its result goes to handleCancelled
 * rather than showSubmitResult.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NestedCodeInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class CommentSubmitTask extends AsyncTask<String, Object, NestedCodeInfo>
{

	CommentSubmitTask(AtyMyBookComment owner)
	{
		this.owner = owner;
	}

	/**
	 * params[0] is the publish URL. A null or empty value returns null, which leads to the generic
	 * error toast.
	 */
	protected NestedCodeInfo submitComment(String... params)
	{
		String url = params[0];
		if (TextUtils.isEmpty(url))
			return null;
		ApiService service = new ApiService();
		return service.publishComment(url);
	}

	protected void showSubmitResult(NestedCodeInfo result)
	{
		super.onPostExecute(result);
		countDown.cancel();
		if (result != null)
		{
			// Part1 "1" means the comment was accepted: the input is cleared, a fixed toast is
			// shown and owner.initData() reloads the screen's data. Any other code toasts Part2.
			if (TextUtils.equals(result.getPart1(), "1"))
			{
				owner.et_book_comment_detail.setText("");
				ToastUtil.showToast(owner, "評論發表成功！等待管理員審核", Toast.LENGTH_SHORT);
				owner.initData();
			} else
			{
				ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else
		{
			ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
		}
	}

	protected void handleCancelled(NestedCodeInfo result)
	{
		if (result != null)
		{
			// On "1" after a timeout, the input is cleared and the fixed toast is shown, but no
			// reload is requested here.
			if (TextUtils.equals(result.getPart1(), "1"))
			{
				owner.et_book_comment_detail.setText("");
				ToastUtil.showToast(owner, "評論發表成功！等待管理員審核", Toast.LENGTH_SHORT);
			} else
			{
				ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else
		{
			ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
		}
	}
	
	final AtyMyBookComment owner;
	CommentSubmitTimer countDown;

	@Override
	protected NestedCodeInfo doInBackground(String... params)
	{
		return submitComment(params);
	}
	
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		countDown = new CommentSubmitTimer(this, 5000, 1000);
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
		showSubmitResult(result);
	}
}
