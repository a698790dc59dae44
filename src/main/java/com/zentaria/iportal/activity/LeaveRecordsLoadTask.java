/*
 * Fetches a leave summary and a leave form list in the background and fills the AtyLeaveRecords
 * screen. onPreExecute hides the list, shows the progress bar and starts a five-second
 * LeaveRecordsCountdown. When that countdown expires it cancels the task, sending the result to
 * onCancelled rather than onPostExecute. Both routes call showRecords, which stops the timer and
 * branches on the status in getValue01(). The raw result and the row data are stored on the
 * activity.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.ContactCard;
import com.zentaria.iportal.bean.FormSignFullInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class LeaveRecordsLoadTask extends
		AsyncTask<String, Integer, FormSignFullInfo> {

	@Override
	protected FormSignFullInfo doInBackground(String... params) {

		return loadRecords(params);
	}

	@Override
	protected void onCancelled(FormSignFullInfo result) {

		handleCancelled(result);
	}

	@Override
	protected void onPostExecute(FormSignFullInfo result) {

		showRecords(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.lv_leave_records_query.setVisibility(View.GONE);
		activity.refresh_leave_records_progressbar.setVisibility(View.VISIBLE);
		countdown = new LeaveRecordsCountdown(this, 5000, 1000);
		countdown.start();
	}

	final AtyLeaveRecords activity;
	LeaveRecordsCountdown countdown;

	LeaveRecordsLoadTask(AtyLeaveRecords activity) {

		this.activity = activity;
	}

	protected FormSignFullInfo loadRecords(String... params) {

		activity.jsonAccount = new ApiService();
		// Only params[0] is used, so execute needs at least one argument.
		activity.getLeaveRecordsResult = activity.jsonAccount
				.getLeaveInfo(params[0]);
		return activity.getLeaveRecordsResult;
	}

	protected void showRecords(FormSignFullInfo result) {

		super.onPostExecute(result);
		// Halts the timer so it cannot cancel a task whose result is already shown; after a
		// timeout this call does nothing.
		countdown.cancel();
		if (result != null) {
			// "1" fills the summary and the list, "0" toasts getValue02(), and "2" shows the
			// no-records text; any other code changes no view.
			if (result.getValue01().equals("1")) {
				// Each summary field is set only when the server sent a non-empty value, so an
				// empty value leaves the text from the layout or from an earlier load in place.
				if (!TextUtils.isEmpty(result.getValue10())) {
					activity.tv_leave_restallday.setText(result.getValue10());
				}
				if (!TextUtils.isEmpty(result.getValue11())) {
					activity.tv_leave_restleaveday.setText(result.getValue11());
				}
				if (!TextUtils.isEmpty(result.getValue12())) {
					activity.tv_leave_restremainday.setText(result.getValue12());
				}
				if (!TextUtils.isEmpty(result.getValue13())) {
					activity.tv_leave_bufaallday.setText(result.getValue13());
				}
				if (!TextUtils.isEmpty(result.getValue14())) {
					activity.tv_leave_bufaleaveday.setText(result.getValue14());
				}
				if (!TextUtils.isEmpty(result.getValue15())) {
					activity.tv_leave_bufaremainday
							.setText(result.getValue15());
				}
				if (!TextUtils.isEmpty(result.getValue16())) {
					activity.tv_leave_liuallday.setText(result.getValue16());
				}
				if (!TextUtils.isEmpty(result.getValue17())) {
					activity.tv_leave_liuleaveday.setText(result.getValue17());
				}
				if (!TextUtils.isEmpty(result.getValue18())) {
					activity.tv_leave_liuremainday.setText(result.getValue18());
				}
				// Values 05 to 09 fill the per-type hours views and values 03 and 04 fill the two
				// generic value views; value02 is read only as a message.
				if (!TextUtils.isEmpty(result.getValue05())) {
					activity.tv_leave_restyhours.setText(result.getValue05());
				}
				if (!TextUtils.isEmpty(result.getValue06())) {
					activity.tv_leave_bufayhours.setText(result.getValue06());
				}
				if (!TextUtils.isEmpty(result.getValue07())) {
					activity.tv_leave_liuyhours.setText(result.getValue07());
				}
				if (!TextUtils.isEmpty(result.getValue08())) {
					activity.tv_leave_sickyhours.setText(result.getValue08());
				}
				if (!TextUtils.isEmpty(result.getValue09())) {
					activity.tv_leave_nosayhours.setText(result.getValue09());
				}
				if (!TextUtils.isEmpty(result.getValue03())) {
					activity.tv_leave_value1.setText(result.getValue03());
				}
				if (!TextUtils.isEmpty(result.getValue04())) {
					activity.tv_leave_value2.setText(result.getValue04());
				}
				// Rebuilt on each load so rows from a previous load do not remain.
				activity.mData = new ArrayList<HashMap<String, Object>>();

				List<ContactCard> items = result.getRows();
				if (items != null && items.size() > 0) {
					int size = items.size();
					for (int i = 0; i < size; i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						// ContactCard fields carry the leave data: name is the type, phone the
						// hours, email the start, department the end, title the form status and
						// location the reason.
						map.put("Leave_Type", result.getRows().get(i).getName());
						map.put("Leave_Hours", result.getRows().get(i)
								.getPhone());
						map.put("Start_Time", result.getRows().get(i)
								.getEmail());
						map.put("End_Time", result.getRows().get(i)
								.getDepartment());
						map.put("Form_Status", result.getRows().get(i)
								.getTitle());
						map.put("Leave_Reason", result.getRows().get(i)
								.getLocation());
						activity.mData.add(map);
					}
					// The key array and the view-id array pair up by position, so their order must
					// match.
					SimpleAdapter adapter = new SimpleAdapter(activity,
							activity.mData, R.layout.v1_leave_records_list_item,
							new String[] { "Leave_Type", "Leave_Hours",
									"Start_Time", "End_Time", "Form_Status",
									"Leave_Reason" }, new int[] {
									R.id.tv_leave_form_type,
									R.id.tv_leave_form_leavehours,
									R.id.tv_leave_form_starttime,
									R.id.tv_leave_form_endtime,
									R.id.tv_leave_form_status,
									R.id.tv_leave_form_reason });
					activity.lv_leave_records_query.setAdapter(adapter);
					activity.refresh_leave_records_progressbar
							.setVisibility(View.GONE);
					activity.lv_leave_records_query.setVisibility(View.VISIBLE);
				} else {
					activity.refresh_leave_records_progressbar
							.setVisibility(View.GONE);
					activity.lv_leave_records_query.setVisibility(View.GONE);
					activity.tv_leave_show_nomessage.setText(activity
							.getString(R.string.msg_leave_load_nothing));
					activity.tv_leave_show_nomessage.setVisibility(View.VISIBLE);
				}

			} else if (result.getValue01().equals("0")) {
				activity.refresh_leave_records_progressbar
						.setVisibility(View.GONE);
				activity.lv_leave_records_query.setVisibility(View.GONE);
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			} else if (result.getValue01().equals("2")) {
				activity.refresh_leave_records_progressbar
						.setVisibility(View.GONE);
				activity.lv_leave_records_query.setVisibility(View.GONE);
				activity.tv_leave_show_nomessage.setText(activity
						.getString(R.string.msg_leave_load_nothing));
				activity.tv_leave_show_nomessage.setVisibility(View.VISIBLE);
			}
		} else {
			// A null result means the request failed, and only a toast explains it.
			activity.refresh_leave_records_progressbar.setVisibility(View.GONE);
			activity.lv_leave_records_query.setVisibility(View.GONE);
			ToastUtil.showToast(activity,
					activity.getString(R.string.msg_no_network),
					Toast.LENGTH_SHORT);
		}

	}

	/**
	 * onCancelled with a result argument needs API level 11, hence the lint suppression; the
	 * result is then rendered the same way as a normal completion.
	 */
	@SuppressLint("NewApi")
	protected void handleCancelled(FormSignFullInfo result) {

		super.onCancelled(result);
		showRecords(result);
	}
}
