/*
 * Sends one form-cancel request off the UI thread and applies the outcome to the request list.
 * onPreExecute starts a five-second TimeoutTimer, the background step calls ApiService with the
 * first parameter as the URL, and on the UI thread the result either removes the owner's row or
 * shows a toast. If the timer fires first, the task is cancelled, so onCancelled runs in place of
 * onPostExecute and only stops the timer.
 */
package com.zentaria.iportal.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.CommonResult;

class CancelRequestTask extends AsyncTask<Object, CommonResult, CommonResult> {
	final RequestClickListener owner;
	TimeoutTimer timer;

	CancelRequestTask(RequestClickListener owner) {
		super();
		this.owner = owner;
	}

	protected CommonResult requestCancel(String... params) {
		CommonResult result = null;
		String url = params[0];
		// An empty or null URL skips the call and returns null, which handleResult reports with
		// the submit-fault hint string.
		if (!TextUtils.isEmpty(url)) {
			ApiService service = new ApiService();
			result = service.cancelFormInfo(url);
		}

		return result;
	}

	protected void handleResult(CommonResult result) {
		super.onPostExecute(result);
		timer.cancel();
		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {
				// "1" removes the row at the index captured when the listener was made, and a
				// fixed message is shown; "0" and "2" show the server's message; any other value
				// shows nothing.
				owner.adapter.items.remove(owner.position);
				owner.adapter
				.notifyDataSetChanged();
				DeviceUtil.showToast(owner.adapter.context, "取消表单成功");
			} else if (TextUtils.equals(result.getIsOk(), "0")) {
				DeviceUtil.showToast(owner.adapter.context, result.getMsg());
			} else if (TextUtils.equals(result.getIsOk(), "2")) {
				DeviceUtil.showToast(owner.adapter.context, result.getMsg());
			}
		} else {
			DeviceUtil.showToast(owner.adapter.context, owner.adapter.context
					.getResources().getString(R.string.hint_warn_submit_fault));
		}
	}

	/**
	 * The background call still runs to its end, but its result is dropped: the row stays and no
	 * toast is shown.
	 */
	protected void handleCancelledResult(CommonResult result) {
		timer.cancel();
	}

	@Override
	protected CommonResult doInBackground(Object... params) {
		return requestCancel((String[]) params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(CommonResult result) {
		handleCancelledResult(result);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 5000 ms in all with a tick every 1000 ms; it is created here, before doInBackground,
		// because both result paths call timer.cancel().
		timer = new TimeoutTimer(this, 5000, 1000);
		timer.start();
	}

}
