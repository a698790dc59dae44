/*
 * Fetches the egg-game start data for an id in the background and fills the egg screen with it.
 * onPreExecute starts a 10 second HitEggTimeoutTimer that cancels the task. Because cancel(false)
 * lets doInBackground finish, onCancelled still receives its result, and handleCancel renders it
 * through showEggInfo just as onPostExecute does.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.HitEggInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

public class HitEggLoadTask extends
		AsyncTask<String, Void, HitEggInfo> {

	final AtyHitGoldenEgg activity;
	HitEggTimeoutTimer timer;

	public HitEggLoadTask(AtyHitGoldenEgg activity) {
		this.activity = activity;
	}

	protected HitEggInfo loadEggInfo(String... params) {
		return new ApiService().getKingEggInit(params[0]);
	}

	protected void showEggInfo(HitEggInfo result) {
		super.onPostExecute(result);
		timer.cancel();
		// 获取并显示数据
		if (result != null) {
			if (result.getValue01() != null) {
				String status = result.getValue01();
				// Status "1" shows the title image, remaining count, details and the egg layout,
				// and copies the count into hitEggResult so the dismiss listener can show it
				// later. Status "0" hides the spinner and toasts the server message. A null status
				// or any other value leaves the spinner showing.
				if (status.equals("1")) {
					ImageLoader.getInstance().displayImage(
									result.getValue02(),
									activity.iv_egg_title,
									activity.options);
					activity.tv_hit_egg_count.setText("您還有"
							+ result.getValue04() + "次砸蛋機會");
					activity.progressbar.setVisibility(View.GONE);
					activity.rl_hit_egg.setVisibility(View.VISIBLE);
					activity.actId = result.getValue06();
					activity.hitEggResult.setValue03(result.getValue04());
					activity.tv_hit_egg_details.setText(result.getValue03());
				} else if (status.equals("0")) {
					activity.progressbar.setVisibility(View.GONE);
					ToastUtil.showToast(activity,result.getValue05());
				}

			}
		} else {
			activity.progressbar.setVisibility(View.GONE);
			ToastUtil.showToast(
					activity,
					activity.getResources().getString(R.string.connect_failed));
		}
	}

	@SuppressLint("NewApi")
	protected void handleCancel(HitEggInfo result) {
		super.onCancelled(result);
		showEggInfo(result);
	}

	@Override
	protected HitEggInfo doInBackground(String... params) {
		return loadEggInfo(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(HitEggInfo result) {
		handleCancel(result);
	}

	@Override
	protected void onPostExecute(HitEggInfo result) {
		showEggInfo(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new HitEggTimeoutTimer(this, 10 * 1000, 1 * 1000);
		timer.start();
	}

}
