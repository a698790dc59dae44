/*
 * Submits feedback off the UI thread and hands the outcome to AtyFeedBack's handler. The request
 * URL is built from the owner's user id plus the theme, detail and flag entries of the first map.
 * onPostExecute re-enables the confirm button, then posts what 0 with the result, or what 1 when
 * the result is null.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

import java.util.Map;

public class FeedBackSubmitTask extends AsyncTask<Map<String, String>, Integer, CommonResult> {

	final AtyFeedBack owner;

	protected FeedBackSubmitTask(AtyFeedBack owner) {
		this.owner = owner;
	}

	/**
	 * Only params[0] is read, so executing with no map throws ArrayIndexOutOfBoundsException.
	 */
	protected CommonResult submitFeedBack(Map<String, String>... params) {
		ApiService apiService = new ApiService();
		return apiService.insertMessage(owner.getFeedBackURL(owner.getSysUserID(),params[0].get("theme"),params[0].get("detail"),params[0].get("flag")));
	}

	protected void onSubmitResult(CommonResult result) {
		// Called from onPostExecute, so this reaches AsyncTask's own onPostExecute rather than
		// recursing.
		super.onPostExecute(result);
		owner.btn_confirm.setClickable(true);
		if (result != null) {
			Message msg = owner.handler.obtainMessage();
			msg.what = 0;
			msg.obj = result;
			owner.handler.sendMessage(msg);
		} else {
			Message msg = owner.handler.obtainMessage();
			msg.what = 1;
			owner.handler.sendMessage(msg);
		}
	}

	@Override
	protected CommonResult doInBackground(Map<String, String>... params) {
		return submitFeedBack(params);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		onSubmitResult(result);
	}

}
