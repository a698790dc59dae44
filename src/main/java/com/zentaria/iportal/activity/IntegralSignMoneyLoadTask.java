/*
 * Loads the points money records in the background for AtyIntegralSignMyMoney and shows them in a
 * list view. A five-second IntegralSignMoneyCountdown started in onPreExecute can cancel the task,
 * which routes the result through onCancelled. That path and onPostExecute both end in
 * showMoneyResult. showMoneyResult stops the timer, branches on the status in getGroupName() and
 * stores the rows in the activity's mData.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NameValue;
import com.zentaria.iportal.bean.NameValueGroup;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class IntegralSignMoneyLoadTask extends AsyncTask<String, Integer, NameValueGroup> {

	@Override
	protected NameValueGroup doInBackground(String... params) {

		return loadMoney(params);
	}

	@Override
	protected void onCancelled(NameValueGroup result) {

		handleCancelled(result);
	}

	@Override
	protected void onPostExecute(NameValueGroup result) {

		showMoneyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.lv_integral_sign_list.setVisibility(View.GONE);
		activity.refresh_integral_sign_list_progressbar
				.setVisibility(View.VISIBLE);
		countdown = new IntegralSignMoneyCountdown(this, 5000, 1000);
		countdown.start();
	}

	final AtyIntegralSignMyMoney activity;
	IntegralSignMoneyCountdown countdown;

	IntegralSignMoneyLoadTask(AtyIntegralSignMyMoney activity) {

		this.activity = activity;
	}

	protected NameValueGroup loadMoney(String... params) {

		activity.jsonAccount = new ApiService();
		// Reads only params[0]; the result is stored on the activity as well as returned.
		activity.integralSignMoneyResult = activity.jsonAccount
				.getMoneyRecord(params[0]);
		return activity.integralSignMoneyResult;
	}

	protected void showMoneyResult(NameValueGroup result) {

		super.onPostExecute(result);
		// Stops the timer once the outcome is known; after a timeout the timer has already
		// finished and this does nothing.
		countdown.cancel();
		if (result != null) {
			// "1" lists the records, "2" shows getGroupCode() as the empty-state text, and every
			// other code shows it as a toast.
			if (result.getGroupName().equals("1")) {
				activity.mData = new ArrayList<HashMap<String, Object>>();
				List<NameValue> values = result.getValues();
				if (values != null && values.size() > 0) {
					int size = values.size();
					// Each NameValue becomes one row: the name fills the type column, the value
					// fills the date and the unit fills the money amount.
					for (int i = 0; i < size; i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("type_name", result.getValues().get(i).getName());
						map.put("date", result.getValues().get(i).getValue());
						map.put("money", result.getValues().get(i).getUnit());
						activity.mData.add(map);
					}
					// Keys map to view ids by array position, so the two arrays must stay in the
					// same order.
					SimpleAdapter adapter = new SimpleAdapter(activity,
							activity.mData,
							R.layout.v1_integral_sign_money_list_item,
							new String[] { "type_name", "date", "money" },
							new int[] { R.id.tv_integral_sign_list_typename,
									R.id.tv_integral_sign_list_date,
									R.id.tv_integral_sign_list_money });
					activity.lv_integral_sign_list.setAdapter(adapter);
					activity.refresh_integral_sign_list_progressbar
							.setVisibility(View.GONE);
					activity.lv_integral_sign_list.setVisibility(View.VISIBLE);
				} else {
					// A success with no records shows the empty-state tip instead of an empty
					// list.
					activity.refresh_integral_sign_list_progressbar
							.setVisibility(View.GONE);
					activity.tv_integral_sign_list_show_nomessage
							.setVisibility(View.VISIBLE);
					activity.tv_integral_sign_list_show_nomessage
							.setText(activity
									.getString(R.string.tip_integral_sign_money_load_nothing));
					activity.lv_integral_sign_list.setVisibility(View.GONE);
				}

			} else if (result.getGroupName().equals("2")) {
				activity.refresh_integral_sign_list_progressbar
						.setVisibility(View.GONE);
				activity.tv_integral_sign_list_show_nomessage
						.setVisibility(View.VISIBLE);
				activity.tv_integral_sign_list_show_nomessage.setText(result
						.getGroupCode());
				activity.lv_integral_sign_list.setVisibility(View.GONE);
			} else {
				activity.refresh_integral_sign_list_progressbar
						.setVisibility(View.GONE);
				activity.lv_integral_sign_list.setVisibility(View.GONE);
				DeviceUtil.showToast(activity.getApplicationContext(), result.getGroupCode());
			}
		} else {
			// Null means the request failed; the progress bar is hidden and a no-network toast is
			// shown.
			activity.refresh_integral_sign_list_progressbar
					.setVisibility(View.GONE);
			DeviceUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.msg_no_network));
			activity.lv_integral_sign_list.setVisibility(View.GONE);
		}

	}

	protected void handleCancelled(NameValueGroup result) {

		// Runs the default cancel handling, then renders the result as usual, so a timeout still
		// displays whatever the load returned.
		super.onCancelled(result);
		showMoneyResult(result);
	}
}
