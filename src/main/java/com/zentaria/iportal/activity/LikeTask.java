/*
 * Sends the like request off the UI thread and reports the reply with a toast. onPreExecute starts
 * a LikeTimer that calls cancel(false) after 5 s. That does not stop doInBackground, so a reply
 * arriving after that goes to onCancelled(Object) instead of onPostExecute. Both paths show the
 * same toasts, and a null result shows none.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSubmitResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

/**
 * 点赞请求任务
 * 
 * 
 */
class LikeTask extends AsyncTask {
	/**
	 * Set in onPreExecute, which runs before either result callback that uses it.
	 */
	LikeTimer timer;

	final HappyTimeTitleAdapter adapter;

	LikeTask(HappyTimeTitleAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 请求点赞数据
	 * 
	 * @param args
	 * @return FormSignSubmitResult
	 */
	protected FormSignSubmitResult requestLike(String... args) {
		String url = args[0];
		// An empty URL yields null, which the result handlers skip silently.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		ApiService service = new ApiService();
		FormSignSubmitResult result = service.setPraise(url);
		return result;
	}

	/**
	 * 显示点赞请求结果
	 * 
	 * @param res
	 */
	protected void showLikeResult(FormSignSubmitResult res) {
		super.onPostExecute(res);
		// Stops the countdown so it cannot cancel a task that has already finished.
		this.timer.cancel();
		
		if (res != null) {
			// With isOk "1", submitUrl "1" shows success and "10" shows the server's message; any
			// other submitUrl shows nothing, while isOk other than "1" shows the server error
			// string.
			if (TextUtils.equals(res.getIsOk(), "1")) {
				if (TextUtils.equals(res.getSubmitUrl(), "1")) {
					// 1:点赞成功
					ToastUtil.showToast(adapter.activity, "點贊成功！", Toast.LENGTH_SHORT);
				} 
				// 10:提示服务端信息
				else if(TextUtils.equals(res.getSubmitUrl(), "10")){
					ToastUtil.showToast(adapter.activity,res.getMsg(), Toast.LENGTH_SHORT);
				}
			} else {
				ToastUtil.showToast(adapter.activity, this.adapter.activity
								.getString(R.string.server_error), Toast.LENGTH_SHORT);
			}
		}
		
	}

	/**
	 * 显示点赞取消后的请求结果
	 * 
	 * @param result
	 */
	protected void showCancelledLikeResult(FormSignSubmitResult result) {
		// Same branching as showLikeResult; the timer is not cancelled here because its finish is
		// what led to this call.
		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {
				if (TextUtils.equals(result.getSubmitUrl(), "1")) {
					// 1:点赞成功
					ToastUtil.showToast(adapter.activity, "點贊成功！", Toast.LENGTH_SHORT);
				} 
				// 10:提示服务端信息
				else if(TextUtils.equals(result.getSubmitUrl(), "10")){
					ToastUtil.showToast(adapter.activity,result.getMsg(), Toast.LENGTH_SHORT);
				}
			} else {
				ToastUtil.showToast(adapter.activity, this.adapter.activity
								.getString(R.string.server_error), Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		// The cast holds because sendLike passes a String[].
		return requestLike((String[]) args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object object) {
		showCancelledLikeResult((FormSignSubmitResult) object);
	}

	@Override
	protected void onPostExecute(Object object) {
		showLikeResult((FormSignSubmitResult) object);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 5000 ms limit with a tick every 1000 ms.
		this.timer = new LikeTimer(this, 5000L, 1000L);
		this.timer.start();
	}

}
