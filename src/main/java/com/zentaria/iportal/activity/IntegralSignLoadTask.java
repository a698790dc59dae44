/*
 * Loads the sign-in points summary on a background thread and renders it into an AtyIntegralSign
 * screen. onPreExecute shows the progress bar and starts a five-second IntegralSignCountdown. If
 * the countdown fires first, it cancels the task, so the finished result arrives through
 * onCancelled instead of onPostExecute. Both paths end in showIntegralSign, which stops the
 * countdown and branches on the status code the service puts in getName(). The fetched object and
 * the list rows are also kept in fields of the activity.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.DetailItem;
import com.zentaria.iportal.bean.ProfileDetail;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class IntegralSignLoadTask extends AsyncTask<String, Integer, ProfileDetail> {

	@Override
	protected ProfileDetail doInBackground(String... params) {

		return loadIntegralSign(params);
	}

	@Override
	protected void onCancelled(ProfileDetail result) {

		handleCancelled(result);
	}

	@Override
	protected void onPostExecute(ProfileDetail result) {

		showIntegralSign(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.lv_integral_sign.setVisibility(View.GONE);
		activity.refresh_integral_sign_progressbar.setVisibility(View.VISIBLE);
		// Five seconds in total, ticking about once a second for the debug log; onFinish cancels
		// this task if it has not finished by then.
		countdown = new IntegralSignCountdown(this, 5000, 1000);
		countdown.start();
	}

	final AtyIntegralSign activity;
	IntegralSignCountdown countdown;

	IntegralSignLoadTask(AtyIntegralSign activity) {

		this.activity = activity;
	}

	protected ProfileDetail loadIntegralSign(String... params) {

		activity.jsonAccount = new ApiService();
		// Only params[0] is read, so execute must be given at least one argument; the result is
		// stored on the activity as well as returned.
		activity.integralSignInfo = activity.jsonAccount.getInitInfo(params[0]);
		return activity.integralSignInfo;
	}

	protected void showIntegralSign(ProfileDetail result) {

		super.onPostExecute(result);
		// Stops the timer so it cannot cancel the task after the outcome is already shown; after a
		// timeout the timer has already finished and this call has no effect.
		countdown.cancel();
		if (result != null) {
			// The department field carries the sign-in state: "0" makes the button clickable with
			// the tap-to-sign label below, and any other value shows the already-signed label.
			activity.is_sign = result.getDepartment();
			// Status "1" renders the data, "2" shows the service message from getPhone() as the
			// empty-state text, and "0" shows it as a toast; any other code changes no view.
			if (result.getName().equals("1")) {
				activity.tv_my_money.setText(result.getRemark());
				activity.tv_ranking.setText(result.getEmail());
				activity.options = new DisplayImageOptions.Builder()
						.showImageOnLoading(activity.getResources().getDrawable(
								R.drawable.bg_login_item))
						.showImageForEmptyUri(R.drawable.bg_login_item)
						.showImageOnFail(R.drawable.bg_login_item).cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build();
				ImageLoader.getInstance().displayImage(result.getAddress(), activity.img_icon_integral,
						activity.options);
				activity.option = new DisplayImageOptions.Builder()
						.showImageOnLoading(activity.getResources().getDrawable(
								R.drawable.v1_icon_default))
						.showImageForEmptyUri(R.drawable.v1_icon_default)
						.showImageOnFail(R.drawable.v1_icon_default).cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build();
				ImageLoader.getInstance().displayImage(result.getPosition(), activity.img_integral_lvave,
						activity.option);
				// Saves both image URLs as a small JSON object; for example, address "a.png" and
				// position "b.png" give {"levelPicUrl":"a.png","namePicUrl":"b.png"}.
				String sign_url = "{\"levelPicUrl\":\"" + result.getAddress()
						+ "\",\"namePicUrl\":\"" + result.getPosition() + "\"}";
				SettingsStore.setSignUrl(activity, sign_url);
				if (result.getDepartment().equals("0")) {
					activity.btn_get_integral_sign.setText("點擊 \n簽到 ");
					activity.btn_get_integral_sign.setClickable(true);
				} else {
					activity.btn_get_integral_sign.setText("已經 \n簽到 ");
				}
				// The row list is rebuilt on every load, so rows from an earlier load are dropped
				// rather than appended to.
				activity.mData = new ArrayList<HashMap<String, Object>>();
				List<DetailItem> items = result.getItems();

				if (items != null && items.size() > 0) {
					int size = items.size();
					for (int i = 0; i < size; i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("name", result.getItems().get(i).getLabel());
						map.put("rank", result.getItems().get(i).getCode());
						map.put("sum_money", result.getItems().get(i).getValue());
						activity.mData.add(map);
					}

					// SimpleAdapter pairs keys with views by array position: "name" with tv_name,
					// "rank" with tv_rank and "sum_money" with tv_daily_grant_sum_money.
					SimpleAdapter adapter = new SimpleAdapter(activity, activity.mData,
							R.layout.v1_integral_sign_list_item, new String[] {
									"name", "rank", "sum_money" }, new int[] {
									R.id.tv_name, R.id.tv_rank,
									R.id.tv_daily_grant_sum_money });
					activity.lv_integral_sign.setAdapter(adapter);
					activity.refresh_integral_sign_progressbar.setVisibility(View.GONE);
					activity.lv_integral_sign.setVisibility(View.VISIBLE);
				} else {
					activity.refresh_integral_sign_progressbar.setVisibility(View.GONE);
					activity.tv_integral_sign_show_nomessage
							.setVisibility(View.VISIBLE);
					activity.tv_integral_sign_show_nomessage.setText(activity
							.getString(R.string.tip_integral_sign_load_nothing));
					activity.lv_integral_sign.setVisibility(View.GONE);
				}

			} else if (result.getName().equals("2")) {
				activity.refresh_integral_sign_progressbar.setVisibility(View.GONE);
				activity.lv_integral_sign.setVisibility(View.GONE);
				activity.tv_integral_sign_show_nomessage.setText(result.getPhone());
				activity.tv_integral_sign_show_nomessage.setVisibility(View.VISIBLE);
			} else if (result.getName().equals("0")) {
				activity.refresh_integral_sign_progressbar.setVisibility(View.GONE);
				activity.lv_integral_sign.setVisibility(View.GONE);
				DeviceUtil.showToast(activity.getApplicationContext(),
						result.getPhone());
			}
		} else {
			// A null result means the request failed, so the progress bar is hidden, the
			// empty-state view is shown and a no-network toast appears.
			activity.refresh_integral_sign_progressbar.setVisibility(View.GONE);
			activity.tv_integral_sign_show_nomessage.setVisibility(View.VISIBLE);
			DeviceUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.msg_no_network));
			activity.lv_integral_sign.setVisibility(View.GONE);
		}

	}

	protected void handleCancelled(ProfileDetail result) {

		// Runs AsyncTask's default cancel handling, then renders exactly as a normal completion
		// would, so a timeout still shows whatever the load returned, including null.
		super.onCancelled(result);
		showIntegralSign(result);
	}

}
