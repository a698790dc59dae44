/*
 * Sends one like request off the main thread and updates the tapped feed row when it returns.
 * onPreExecute starts a LikeTimer that cancels the task after 5 seconds; either way the result
 * reaches one of two handlers that do the same work: stop the timer, and on code "1" show success,
 * switch the icon, count the like up and mark the row liked. Any other code shows the server
 * message, and a null result shows the action-error toast.
 */
package com.zentaria.iportal.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.CategoryDetail;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.Map;

class LikeTask extends
		AsyncTask<String, Void, CommonResult> {

	final FeedItemClickListener clickListener;

	/**
	 * Set in onPreExecute, which runs before either handler, so both can cancel it.
	 */
	LikeTimer timer;

	LikeTask(FeedItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	protected CommonResult fetchLikeResult(
			String... urls) {
		String likeUrl = urls[0];

		// An empty URL skips the request, and the null result then shows the action-error toast.
		if (TextUtils.isEmpty(likeUrl))
			return null;

		ApiService apiService = new ApiService();

		return apiService.setNoticePraise(likeUrl);
	}

	protected void handleLikeResult(CommonResult result) {
		super.onPostExecute(result);

		timer.cancel();

		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {

				ToastUtil.showToast(clickListener.adapter.context, "点赞成功!", Toast.LENGTH_SHORT);

				Map<Integer, Object> map = clickListener.adapter.items
						.get(clickListener.position);
				// Reads the row again by position, so it updates whatever CategoryDetail the list
				// holds now.
				CategoryDetail categoryDetail = (CategoryDetail)map.get(clickListener.position);
				
				clickListener.likeButton.setBackground(clickListener.adapter.context
						.getResources().getDrawable(R.drawable.item_icon_like));

				// The shown text is then read back into remark, so the row's data matches the
				// screen; non-numeric text is stored unchanged.
				clickListener.likeCountView.setText(countedUp(categoryDetail.getRemark()));
				// The row keeps the like, so a second tap says it is liked already.
				categoryDetail.setUrl("1");
				categoryDetail.setRemark(clickListener.likeCountView.getText().toString());

			} else {
				ToastUtil.showToast(clickListener.adapter.context, result.getMsg(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(
					clickListener.adapter.context,
					clickListener.adapter.context.getResources().getString(
							R.string.toast_action_error),
							Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Reached when LikeTimer's cancel(false) fires: the request is not interrupted, so a late
	 * result arrives here instead of onPostExecute and is handled the same way.
	 */
	protected void handleCancelledResult(CommonResult result) {

		timer.cancel();

		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {
				ToastUtil.showToast(clickListener.adapter.context, "点赞成功!", Toast.LENGTH_SHORT);

				Map<Integer, Object> map = clickListener.adapter.items
						.get(clickListener.position);
				CategoryDetail categoryDetail = (CategoryDetail)map.get(clickListener.position);
				
				clickListener.likeButton.setBackground(clickListener.adapter.context
						.getResources().getDrawable(R.drawable.item_icon_like));

				clickListener.likeCountView.setText(countedUp(categoryDetail.getRemark()));
				// The row keeps the like, so a second tap says it is liked already.
				categoryDetail.setUrl("1");
				categoryDetail.setRemark(clickListener.likeCountView.getText().toString());

			} else {
				ToastUtil.showToast(clickListener.adapter.context, result.getMsg(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(
					clickListener.adapter.context,
					clickListener.adapter.context.getResources().getString(
							R.string.toast_action_error),
							Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected CommonResult doInBackground(
			String... urls) {
		return fetchLikeResult(urls);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * AsyncTask calls this instead of onPostExecute once the task is cancelled, with whatever
	 * doInBackground returned.
	 */
	@Override
	protected void onCancelled(CommonResult result) {
		handleCancelledResult(result);
	}

	@Override
	protected void onPostExecute(CommonResult result) {
		handleLikeResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 5秒后取消请求
		timer = new LikeTimer(LikeTask.this, 5000,
				1000);
		timer.start();
	}

	/**
	 * A like or view count counted up when it is a decimal integer, padding allowed; for example,
	 * "7" gives "8". Anything else, null included, is given back as it is.
	 */
	static String countedUp(String likeCount) {
		if (likeCount != null) {
			try {
				likeCount = Integer.toString(Integer.parseInt(likeCount.trim()) + 1);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return likeCount;
	}
}
