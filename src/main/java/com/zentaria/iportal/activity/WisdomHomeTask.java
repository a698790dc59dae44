/*
 * Fetches the user's header data for the stage home page and fills the activity's views.
 * onPreExecute starts a WisdomHomeTimer that cancels the task after 5 s; a reply arriving after
 * that reaches onCancelled(Object). It is then shown through the same showWisdomHome. value01 "1"
 * reveals the hidden sections and sets the avatar, name, level icon, score, rank and surpass text.
 * Any other code, including "2", toasts value02, and a null result toasts the server error string.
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

/**
 * 智赢人阶顶部层级信息
 * 
 */
class WisdomHomeTask extends AsyncTask {
	WisdomHomeTimer timer;

	final AtyHappyTimeWisdomStageHome activity;

	WisdomHomeTask(AtyHappyTimeWisdomStageHome activity) {
		this.activity = activity;
	}

	/**
	 * 请求智赢人阶首页数据
	 * 
	 * @param args
	 * @return FormSignDataRow
	 */
	protected FormSignDataRow requestWisdomHome(String... args) {
		String url = args[0];
		// An empty URL returns null, which ends in the server error toast.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		ApiService service = new ApiService();
		FormSignDataRow result = service.getUserInfo(url);
		return result;
	}

	/**
	 * 显示智赢人阶首页排名状态请求结果
	 * 
	 * @param info
	 */
	protected void showWisdomHome(FormSignDataRow info) {
		// The base onPostExecute does nothing; the call only forwards.
		super.onPostExecute(info);
		// Stops the countdown; when reached through a cancel, the timer has already finished and
		// this does nothing.
		this.timer.cancel();
		// Hidden on every outcome, including a null result.
		this.activity.wisdom_home_pro_bar.setVisibility(View.GONE);
		if (info != null) {
			if (TextUtils.equals(info.getValue01(), "1")) { // 返回数据
				activity.wisdom_home_lay_gone.setVisibility(View.VISIBLE);
				activity.wisdom_home_img_gone.setVisibility(View.VISIBLE);
				activity.wisdom_stage_home_listview.setVisibility(View.VISIBLE);

				// The avatar loads only for a non-empty URL, using the activity's display options.
				if (!TextUtils.isEmpty(info.getValue06())) {
					ImageLoader.getInstance().displayImage(info.getValue06(), activity.wisdom_home_p_img,
							activity.options);
				}
				if (info.getValue04() != null) {
					// 用户名
					activity.wisdom_home_p_name.setText(info.getValue04());
				}
				// value07 from "1" to "15" picks a level icon, for example "3" shows
				// icon_homered_gold; any other value keeps the icon already shown.
				if (TextUtils.equals(info.getValue07(), "1")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_red);
				} else if (TextUtils.equals(info.getValue07(), "2")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homered);
				} else if (TextUtils.equals(info.getValue07(), "3")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homered_gold);
				} else if (TextUtils.equals(info.getValue07(), "4")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homegold);
				} else if (TextUtils.equals(info.getValue07(), "5")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homegolds);
				} else if (TextUtils.equals(info.getValue07(), "6")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homewhite);
				} else if (TextUtils.equals(info.getValue07(), "7")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_whites);
				} else if (TextUtils.equals(info.getValue07(), "8")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_white_white);
				} else if (TextUtils.equals(info.getValue07(), "9")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_homewhites);
				} else if (TextUtils.equals(info.getValue07(), "10")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_reds);
				} else if (TextUtils.equals(info.getValue07(), "11")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_reddy);
				} else if (TextUtils.equals(info.getValue07(), "12")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_redhome);
				} else if (TextUtils.equals(info.getValue07(), "13")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_veine);
				} else if (TextUtils.equals(info.getValue07(), "14")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_weblue);
				} else if (TextUtils.equals(info.getValue07(), "15")) {
					activity.wisdom_home_p_level
							.setImageResource(R.drawable.icon_blue);
				}
				// Score, rank and surpass text are each set only when non-null, otherwise the
				// previous text stays.
				if (info.getValue09() != null) {
					// 成绩
					activity.wisdom_home_p_score.setText(info.getValue09());
				}
				if (info.getValue08() != null) {
					// 排名
					activity.wisdom_home_p_rate.setText(info.getValue08());
				}
				if (info.getValue11() != null) {
					// 超越
					activity.wisdom_home_p_win_rate.setText(info.getValue11());
				}
				
			} else if (TextUtils.equals(info.getValue01(), "2")) {
				// 提示报错
				ToastUtil.showToast(activity, info.getValue02(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, info.getValue02(), Toast.LENGTH_SHORT);
			}
		} else {
			// Reached for a null result, for example an empty URL or a failed request.
			ToastUtil.showToast(activity, this.activity
					.getString(R.string.server_error), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 显示智赢人阶排名取消请求结果
	 * 
	 * @param result
	 */
	protected void showCancelledWisdomHome(FormSignDataRow result) {
		// Reached when the timer cancelled the task. A late reply is shown as an on-time one;
		// cancelling the finished timer again does nothing.
		showWisdomHome(result);
	}

	@Override
	protected Object doInBackground(Object... args) {
		return requestWisdomHome((String[]) args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object object) {
		showCancelledWisdomHome((FormSignDataRow) object);
	}

	@Override
	protected void onPostExecute(Object object) {
		showWisdomHome((FormSignDataRow) object);
	}

	@Override
	protected void onPreExecute() {
		// 5000 ms limit with a tick every 1000 ms.
		super.onPreExecute();
		this.timer = new WisdomHomeTimer(this, 5000L, 1000L);
		this.timer.start();
	}

}
