/*
 * Loads the player's profile off the UI thread under a 5-second WisdomPkUserInfoTimer and reveals
 * the AtyHappyTimeWisdomStagePK screen once the data arrives. The normal and cancelled paths run
 * the same apply steps. Only status "1" shows the three hidden sections and fills the head image,
 * name and level badge. The head URL is kept in activity.userHeadUrl, which WisdomPkSubmitTask
 * later passes to the loss screen. Status "2" and any other status toast value02, and a null
 * result toasts the timeout message.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignDataRow;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class WisdomPkUserInfoTask extends AsyncTask<String, Void, FormSignDataRow> {

	/**
	 * Screen whose views and userHeadUrl the apply methods set.
	 */
	final AtyHappyTimeWisdomStagePK activity;

	WisdomPkUserInfoTimer timer;

	WisdomPkUserInfoTask(AtyHappyTimeWisdomStagePK activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected FormSignDataRow doInBackground(String... params) {
		FormSignDataRow result = requestPkUserInfo(params);
		return result;
	}

	/**
	 * Only params[0] is read; a null or empty id returns null without a request, which ends as the
	 * timeout message.
	 */
	protected FormSignDataRow requestPkUserInfo(String... params) {

		String UserId = params[0];
		FormSignDataRow detailResult = null;
		if (TextUtils.isEmpty(UserId))
			return detailResult;

		ApiService apis = new ApiService();
		detailResult = apis.getUserInfo(UserId);

		return detailResult;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new WisdomPkUserInfoTimer(this, 5 * 1000, 1000);
		timer.start();

	}

	@Override
	protected void onPostExecute(FormSignDataRow result) {
		super.onPostExecute(result);
		// Stopped before applying, so the countdown stops logging and never calls cancel on the
		// finished task.
		timer.cancel();

		applyPkUserInfo(result);
	}

	@Override
	protected void onCancelled(FormSignDataRow result) {
		applyCancelledPkUserInfo(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * The progress bar is hidden before any check, so it goes away on success, on error status and
	 * on a null result alike.
	 */
	protected void applyPkUserInfo(FormSignDataRow result) {
		activity.wisdom_pk_pro_bar
		.setVisibility(View.GONE);
		if (result != null) {
			// Only status "1" reveals the three sections; on any other outcome they keep whatever
			// visibility they had.
			if (TextUtils.equals(result.getValue01(), "1")) {

				activity.wisdom_pk_relative_gone
						.setVisibility(View.VISIBLE);
				activity.wisdom_pk_img_gone.setVisibility(View.VISIBLE);
				activity.wisdom_pk_scroll_gone
						.setVisibility(View.VISIBLE);

				// An empty URL skips both storing and loading, so userHeadUrl keeps its earlier
				// value, and WisdomPkSubmitTask sends that value to the loss screen.
				if (!TextUtils.isEmpty(result.getValue06())) {
					activity.userHeadUrl = result.getValue06();
					ImageLoader.getInstance().displayImage(result.getValue06(),
							activity.wisdom_pk_user_head, activity.options);
				}

				// The name is only shown, not stored on the activity.
				if (result.getValue04() != null) {
					activity.wisdom_pk_user_name.setText(result.getValue04());
				}

				// "1" maps to defultlevel, "2" to "9" map to level1 to level8 (value minus one),
				// and "10" to "15" map to level_one to level_six (value minus nine); so "5" gives
				// level4 and "12" gives level_three, and any other value leaves the badge
				// unchanged.
				if (result.getValue07() != null) {
					
					if (result.getValue07().equals("1")) {

						activity.wisdom_pk_user_levle
								.setImageResource(R.drawable.defultlevel);
					}
					else if(result.getValue07().equals("2"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level1);
					}
					else if(result.getValue07().equals("3"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level2);
					}
					else if(result.getValue07().equals("4"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level3);
					}
					else if(result.getValue07().equals("5"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level4);
					}
					else if(result.getValue07().equals("6"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level5);
					}
					else if(result.getValue07().equals("7"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level6);
					}
					else if(result.getValue07().equals("8"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level7);
					}
					else if(result.getValue07().equals("9"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level8);
					}
					else if(result.getValue07().equals("10"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_one);
					}
					else if(result.getValue07().equals("11"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_two);
					}
					else if(result.getValue07().equals("12"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_three);
					}
					else if(result.getValue07().equals("13"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_four);
					}
					else if(result.getValue07().equals("14"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_five);
					}
					else if(result.getValue07().equals("15"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_six);
					}
				}

			} else if (TextUtils.equals(result.getValue01(), "2")) {

				// Status "2" and any other status both show value02.
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			}

		} else {
			// A null result, from an empty id or from the service, is shown as a timeout.
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Same steps as applyPkUserInfo, for a result delivered after cancellation.
	 */
	protected void applyCancelledPkUserInfo(FormSignDataRow result) {
		// When the timer caused the cancel, it has already finished; if the task was cancelled
		// while the countdown still ran, this stops it.
		timer.cancel();
		activity.wisdom_pk_pro_bar
				.setVisibility(View.GONE);
		if (result != null) {
			if (TextUtils.equals(result.getValue01(), "1")) {

				activity.wisdom_pk_relative_gone
						.setVisibility(View.VISIBLE);
				activity.wisdom_pk_img_gone.setVisibility(View.VISIBLE);
				activity.wisdom_pk_scroll_gone
						.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(result.getValue06())) {
					activity.userHeadUrl = result.getValue06();
					ImageLoader.getInstance().displayImage(result.getValue06(),
							activity.wisdom_pk_user_head, activity.options);
				}
				if (result.getValue04() != null) {
					activity.wisdom_pk_user_name.setText(result.getValue04());
				}

				// Same level-to-badge mapping as in applyPkUserInfo; values outside "1" to "15"
				// leave the badge unchanged.
				if (result.getValue07() != null) {
					
					if (result.getValue07().equals("1")) {

						activity.wisdom_pk_user_levle
								.setImageResource(R.drawable.defultlevel);
					}
					else if(result.getValue07().equals("2"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level1);
					}
					else if(result.getValue07().equals("3"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level2);
					}
					else if(result.getValue07().equals("4"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level3);
					}
					else if(result.getValue07().equals("5"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level4);
					}
					else if(result.getValue07().equals("6"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level5);
					}
					else if(result.getValue07().equals("7"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level6);
					}
					else if(result.getValue07().equals("8"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level7);
					}
					else if(result.getValue07().equals("9"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level8);
					}
					else if(result.getValue07().equals("10"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_one);
					}
					else if(result.getValue07().equals("11"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_two);
					}
					else if(result.getValue07().equals("12"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_three);
					}
					else if(result.getValue07().equals("13"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_four);
					}
					else if(result.getValue07().equals("14"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_five);
					}
					else if(result.getValue07().equals("15"))
					{
						activity.wisdom_pk_user_levle
						.setImageResource(R.drawable.level_six);
					}
				}

			} else if (TextUtils.equals(result.getValue01(), "2")) {

				ToastUtil.showToast(activity, result.getValue02(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, result.getValue02(), Toast.LENGTH_SHORT);
			}

		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout), Toast.LENGTH_SHORT);
		}
	}
}
