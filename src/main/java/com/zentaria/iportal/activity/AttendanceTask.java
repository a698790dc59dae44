/*
 * Runs the attendance lookup for a card number off the main thread and then draws the reply on the
 * attendance screen. On start it creates and starts a LoadTimeoutTimer2 built with this task,
 * 10000 and 1000. The background step asks ApiService for the card's attendance and returns the
 * reply, or null. Whether the task finishes normally or after cancel, the reply goes through the
 * same rendering. The first part of the reply picks the branch: "1" fills the result, code, time
 * and record list, while "0" and "2" clear the screen and show a toast. A null reply shows the
 * load-failure toast.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.GroupDetail;
import com.zentaria.iportal.bean.GroupItem;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

import java.util.List;

/**
 * Holds the screen it updates and the timer started in onPreExecute; showResult and
 * showCancelledResult both cancel that timer, so onPreExecute must run first.
 */
class AttendanceTask extends AsyncTask<String, Void, GroupDetail> {
	final AtyAttendance activity;
	LoadTimeoutTimer2 timer;

	AttendanceTask(final AtyAttendance activity) {
		this.activity = activity;
	}

	@Override
	protected GroupDetail doInBackground(String... cardno) {

		GroupDetail result = requestData(cardno);

		return result;
	}

	/**
	 * Only the first argument is read, so at least one argument must be given. A null or empty
	 * card skips the request and returns null, which then shows the load-failure toast.
	 */
	protected GroupDetail requestData(String... cardno) {
		GroupDetail result = null;
		String card = cardno[0];
		if (!TextUtils.isEmpty(card)) {
			ApiService api = new ApiService();
			result = api.getFrmCardAttend(card);
		}
		return result;
	}

	// job 被执行之前调用该方法
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The timer is created here rather than in the constructor, so the result handlers can
		// only use it once the task has been executed.
		timer = new LoadTimeoutTimer2(this, 10000, 1000);
		timer.start();
	}

	@Override
	protected void onPostExecute(GroupDetail result) {

		showResult(result);
	}

	@Override
	protected void onCancelled(GroupDetail result) {

		// With cancel(false) the background work still finishes, and Android then calls this
		// method instead of onPostExecute with the real reply. The reply is therefore drawn here
		// too.
		showCancelledResult(result);
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();
	}

	protected void showResult(GroupDetail result) {
		super.onPostExecute(result);
		// The timer is stopped before any view is touched, so it cannot act on a task that has
		// already delivered its reply.
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			// Only "1", "0" and "2" are handled. Any other value leaves every view as it was,
			// including the progress bar.
			if (TextUtils.equals(part1, "1")) {
				List<GroupItem> list = result.getItems();
				activity.attendance_result.setText(result.getPart4());
				// A third part of "-1" turns the result text red; any other value resets it to
				// black. The reset matters because the same TextView is reused across lookups.
				if (result.getPart3().equals("-1")) {
					activity.attendance_result.setTextColor(activity
							.getResources().getColor(
									android.R.color.holo_red_light));
				} else {
					activity.attendance_result.setTextColor(activity
							.getResources().getColor(android.R.color.black));
				}
				activity.attendance_code.setText(result.getPart5());
				activity.attendance_time.setText(result.getPart6());
				// Records replace the placeholder. With no records, the second part of the reply
				// is shown as the placeholder text and old rows are removed.
				if (list.size() != 0) {
					activity.attendance_show_julu.setVisibility(View.GONE);
					activity.addList(list);
				} else {
					activity.attendance_show_julu.setVisibility(View.VISIBLE);
					activity.attendance_show_julu.setText(result.getPart2());
					activity.ly_listView.removeAllViews();
				}
				activity.att_listview_progressbar.setVisibility(View.GONE);

			} else if (TextUtils.equals(part1, "0")) {
				// The "0" and "2" branches do the same thing: they blank the three fields, drop
				// the rows, hide the spinner and toast the reply's second part.
				activity.attendance_show_julu.setVisibility(View.GONE);
				activity.attendance_result.setText("");
				activity.attendance_code.setText("");
				activity.attendance_time.setText("");
				activity.ly_listView.removeAllViews();
				activity.att_listview_progressbar.setVisibility(View.GONE);
				DeviceUtil.showToast(activity, result.getPart2());
			} else if (TextUtils.equals(part1, "2")) {
				activity.attendance_show_julu.setVisibility(View.GONE);
				activity.attendance_result.setText("");
				activity.attendance_code.setText("");
				activity.attendance_time.setText("");
				activity.ly_listView.removeAllViews();
				activity.att_listview_progressbar.setVisibility(View.GONE);
				DeviceUtil.showToast(activity, result.getPart2());
			}
		} else {
			// A null reply means the card was empty or the request returned nothing. The
			// application context is used for this toast only.
			activity.attendance_show_julu.setVisibility(View.GONE);
			activity.attendance_result.setText("");
			activity.attendance_code.setText("");
			activity.attendance_time.setText("");
			activity.ly_listView.removeAllViews();
			activity.att_listview_progressbar.setVisibility(View.GONE);
			DeviceUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.loaddata_fail));
		}
	}

	/**
	 * This repeats showResult step for step except for the super call, so a change made in one of
	 * the two methods must also be made in the other.
	 */
	protected void showCancelledResult(GroupDetail result) {
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			if (TextUtils.equals(part1, "1")) {
				List<GroupItem> list = result.getItems();
				activity.attendance_result.setText(result.getPart4());
				if (result.getPart3().equals("-1")) {
					activity.attendance_result.setTextColor(activity
							.getResources().getColor(
									android.R.color.holo_red_light));
				} else {
					activity.attendance_result.setTextColor(activity
							.getResources().getColor(android.R.color.black));
				}
				activity.attendance_code.setText(result.getPart5());
				activity.attendance_time.setText(result.getPart6());
				if (list.size() != 0) {
					activity.attendance_show_julu.setVisibility(View.GONE);
					activity.addList(list);
				} else {
					activity.attendance_show_julu.setVisibility(View.VISIBLE);
					activity.attendance_show_julu.setText(result.getPart2());
					activity.ly_listView.removeAllViews();
				}
				activity.att_listview_progressbar.setVisibility(View.GONE);
			} else if (TextUtils.equals(part1, "0")) {
				activity.attendance_show_julu.setVisibility(View.GONE);
				activity.attendance_result.setText("");
				activity.attendance_code.setText("");
				activity.attendance_time.setText("");
				activity.ly_listView.removeAllViews();
				activity.att_listview_progressbar.setVisibility(View.GONE);
				DeviceUtil.showToast(activity, result.getPart2());
			} else if (TextUtils.equals(part1, "2")) {
				activity.attendance_show_julu.setVisibility(View.GONE);
				activity.attendance_result.setText("");
				activity.attendance_code.setText("");
				activity.attendance_time.setText("");
				activity.ly_listView.removeAllViews();
				activity.att_listview_progressbar.setVisibility(View.GONE);
				DeviceUtil.showToast(activity, result.getPart2());
			}
		} else {
			activity.attendance_show_julu.setVisibility(View.GONE);
			activity.attendance_result.setText("");
			activity.attendance_code.setText("");
			activity.attendance_time.setText("");
			activity.ly_listView.removeAllViews();
			activity.att_listview_progressbar.setVisibility(View.GONE);
			DeviceUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.loaddata_fail));
		}
	}
}
