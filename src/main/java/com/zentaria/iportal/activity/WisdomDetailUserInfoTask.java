/*
 * Fetches one user's stage details off the UI thread and writes them into fields and views of an
 * AtyHappyTimeWisdomStagePDetail screen, with a WisdomDetailTimer as a 5-second timeout.
 * onPreExecute starts the timer. If the call returns first, onPostExecute stops the timer and runs
 * applyUserInfo. Otherwise the timer cancels the task, and once the background call returns
 * anyway, onCancelled hands that result to applyCancelledUserInfo. Both apply methods do the same
 * work, so a late response is still shown.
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

class WisdomDetailUserInfoTask extends AsyncTask<String, Void, FormSignDataRow> {

	/**
	 * Screen whose public fields and views the apply methods write; held for the task's whole
	 * life.
	 */
	final AtyHappyTimeWisdomStagePDetail activity;

	/**
	 * Created in onPreExecute, so it is null until the task is executed.
	 */
	WisdomDetailTimer timer;

	WisdomDetailUserInfoTask(AtyHappyTimeWisdomStagePDetail activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected FormSignDataRow doInBackground(String... params) {
		// 获取个人在此关卡的详细成绩
		FormSignDataRow result = requestUserInfo(params);
		return result;
	}

	/**
	 * Reads only params[0] as the user id; a null or empty id returns null without any request,
	 * and the apply methods then report it with the timeout message.
	 */
	protected FormSignDataRow requestUserInfo(String... params) {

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
		// 5 * 1000 ms in total with a tick every 1000 ms; if no result arrives within those 5
		// seconds, the timer cancels this task.
		timer = new WisdomDetailTimer(this, 5 * 1000, 1000);
		timer.start();

	}

	@Override
	protected void onPostExecute(FormSignDataRow result) {
		super.onPostExecute(result);
		// Stopped before applying, so the countdown stops logging and never calls cancel on a task
		// that has already delivered.
		timer.cancel();
		applyUserInfo(result);
	}

	@Override
	protected void onCancelled(FormSignDataRow result) {
		// The background call was not interrupted by cancel(false), so result is whatever it
		// returned, possibly complete data.
		applyCancelledUserInfo(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void applyUserInfo(FormSignDataRow result) {

		if (result != null) {
			// value01 is a status: "1" fills the screen, "2" shows a fixed no-data message, and
			// any other value shows the text in value02.
			if (TextUtils.equals(result.getValue01(), "1")) {

				if (result.getValue08() != null) {
					activity.winRate = result.getValue08();
				}

				// Only a non-empty URL is stored and loaded into the head image; an empty one
				// leaves the previous headUrl and image in place.
				if (!TextUtils.isEmpty(result.getValue06())) {

					activity.headUrl = result.getValue06();
					ImageLoader.getInstance().displayImage(result.getValue06(),
							activity.wisdom_user_head_img, activity.options);
				}

				if (result.getValue04() != null) {
					activity.userName = result.getValue04();
					activity.wisdom_user_name_tx.setText(result.getValue04());
				}
				if (result.getValue05() != null) {
					activity.userDept = result.getValue05();
					
					activity.wisdom_user_userdept_tx.setText(result.getValue05());
				}
				if (result.getValue09() != null) {
					activity.allScore = result.getValue09();
					
					activity.wisdom_user_score.setText(result.getValue09());
				}
				if (result.getValue10() != null) {
					
					activity.wisdom_user_all_num.setText(result.getValue10());
				}
				if (result.getValue08() != null) {
					
					activity.wisdom_user_rate.setText(result.getValue08());
				}
				// Level badges add up: "1" shows one image, "2" the first two, "3" all three; any
				// other value is stored but shows none, and images already visible are never
				// hidden here.
				if (result.getValue07() != null) {
					activity.level = result.getValue07();
					
					if (TextUtils.equals(result.getValue07(),"1")) {
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
						
					} else if (TextUtils.equals(result.getValue07(),"2")) {
						activity.wisdom_detail_img_two.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
						
					} else if (TextUtils.equals(result.getValue07(),"3")) {
						activity.wisdom_detail_img_three.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_two.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
					}
				}

			} else if (TextUtils.equals(result.getValue01(), "2")) {

				ToastUtil.showToast(activity, "暂无数据，请稍后重试",
						Toast.LENGTH_SHORT);

			} else {
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			}
		} else {
			// A null result, whether from an empty id or from the service, is reported as a
			// timeout.
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Same steps as applyUserInfo, for a result that arrived after the timeout; a change to one
	 * must be made in the other, or the two paths will differ.
	 */
	protected void applyCancelledUserInfo(FormSignDataRow result) {
		if (result != null) {
			if (TextUtils.equals(result.getValue01(), "1")) {
				if (result.getValue08() != null) {
					activity.winRate = result.getValue08();
				}

				if (!TextUtils.isEmpty(result.getValue06())) {

					activity.headUrl = result.getValue06();
					ImageLoader.getInstance().displayImage(result.getValue06(),
							activity.wisdom_user_head_img, activity.options);
				}

				if (result.getValue04() != null) {
					activity.userName = result.getValue04();
					activity.wisdom_user_name_tx.setText(result.getValue04());
				}
				if (result.getValue05() != null) {
					activity.userDept = result.getValue05();
					
					activity.wisdom_user_userdept_tx.setText(result.getValue05());
				}
				if (result.getValue09() != null) {
					activity.allScore = result.getValue09();
					
					activity.wisdom_user_score.setText(result.getValue09());
				}
				if (result.getValue10() != null) {
					
					activity.wisdom_user_all_num.setText(result.getValue10());
				}
				if (result.getValue08() != null) {
					
					activity.wisdom_user_rate.setText(result.getValue08());
				}
				if (result.getValue07() != null) {
					activity.level = result.getValue07();
					
					if (TextUtils.equals(result.getValue07(),"1")) {
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
						
					} else if (TextUtils.equals(result.getValue07(),"2")) {
						activity.wisdom_detail_img_two.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
						
					} else if (TextUtils.equals(result.getValue07(),"3")) {
						activity.wisdom_detail_img_three.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_two.setVisibility(View.VISIBLE);
						activity.wisdom_detail_img_one.setVisibility(View.VISIBLE);
					}
				}
			} else if (TextUtils.equals(result.getValue01(), "2")) {

				ToastUtil.showToast(activity, "暂无数据，请稍后重试",
						Toast.LENGTH_SHORT);

			} else {
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);

		}
	}
}
