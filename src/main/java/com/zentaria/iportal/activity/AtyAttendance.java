/*
 * Shows swipe-card attendance for one selected day, held in newCalendar and bounded by
 * newCalendar1 (earliest) and newCalendar2 (latest). initData shows a progress bar and starts an
 * AttendanceTask with a URL carrying the encrypted user ID, the encrypted date and a timestamp.
 * addList rebuilds the record rows from a list of group items. The left and right buttons step one
 * day and undo the step with a toast when it crosses a bound. Tapping the date opens a wheel
 * dialog whose listener receives this activity.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.bean.GroupItem;
import com.zentaria.iportal.view.AttendanceListItem;
import com.zentaria.iportal.view.DateWheelDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

/**
 * 考勤管理主界面
 */
@SuppressLint("ResourceAsColor")
public class AtyAttendance extends AtyBaseLock implements OnClickListener {
	/**
	 * The selected day; it starts at the time the activity object is created.
	 */
	Calendar newCalendar = Calendar.getInstance();
	/**
	 * The earliest allowed day; onCreate replaces it with the day five before the starting day.
	 */
	Calendar newCalendar1 = Calendar.getInstance();
	/**
	 * The latest allowed day, the moment the activity object was created, so any step past today
	 * is refused.
	 */
	Calendar newCalendar2 = Calendar.getInstance();

	TextView attendance_result, attendance_show_julu, attendance_code,
			attendance_time;
	private String url;
	ProgressBar att_listview_progressbar;
	private Button btn_back;
	private TextView title, attendance_now_time;
	private Button attendance_btn_left, attendance_btn_right;
	LinearLayout ly_listView;

	/**
	 * Clears the old rows first so repeated loads do not stack. An empty list leaves the area
	 * blank.
	 */
	final void addList(List<GroupItem> groupItemList) {
		ly_listView.removeAllViews();
		for (GroupItem groupItem : groupItemList) {
			AttendanceListItem item = new AttendanceListItem(this, groupItem);
			ly_listView.addView(item);
		}
	}

	final void initData() {
		attendance_show_julu.setVisibility(View.GONE);
		att_listview_progressbar.setVisibility(View.VISIBLE);
		// The header and the request both use this slashed date from the same calendar, so the
		// date shown is the date queried.
		String dateStr = DateUtil.formatDate(newCalendar.getTimeInMillis(), "yyyy/MM/dd");
		String timestamp = DeviceUtil.getTimestamp();
		attendance_now_time.setText(dateStr);

		try {
			String userId = getSysUserID();
			// The user ID and the date are AES-encrypted and then URL-encoded; the timestamp is
			// only URL-encoded.
			url = String.format(ServiceUrls.gcaUrl,
					URLEncoder.encode(AesUtil.encrypt(userId)),
					URLEncoder.encode(AesUtil.encrypt(dateStr)),
					URLEncoder.encode(timestamp));

			if (getNetworkstate()) {

				new AttendanceTask(this).execute(url);
			} else {
				// Offline, every result field is blanked and the spinner hidden, so the screen
				// does not keep the previous day's data under the new date.
				attendance_show_julu.setVisibility(View.GONE);
				attendance_result.setText("");
				attendance_code.setText("");
				attendance_time.setText("");
				ly_listView.removeAllViews();
				att_listview_progressbar.setVisibility(View.GONE);
				OkDialog dialog = new OkDialog(this);
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_activity_return);
		attendance_btn_left = (Button) findViewById(R.id.attendance_btn_left);
		attendance_btn_right = (Button) findViewById(R.id.attendance_btn_right);
		attendance_now_time = (TextView) findViewById(R.id.attendance_now_time);
		attendance_result = (TextView) findViewById(R.id.attendance_result);//结果
		attendance_show_julu = (TextView) findViewById(R.id.attendance_show_julu);
		attendance_code = (TextView) findViewById(R.id.attendance_code);//代码
		attendance_time = (TextView) findViewById(R.id.attendance_time);//时长
		att_listview_progressbar = (ProgressBar) findViewById(R.id.att_listview_progressbar);
		title = (TextView) findViewById(R.id.txt_activity_title);

		title.setText("刷卡考勤");
		ly_listView = (LinearLayout) findViewById(R.id.ly_listView);

		btn_back.setOnClickListener(this);
		attendance_btn_left.setOnClickListener(this);
		attendance_btn_right.setOnClickListener(this);
		attendance_now_time.setOnClickListener(this);
	}

	@Override
	public void onmygc() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_activity_return:
			this.onBackPressed();
			this.finish();
			break;

		case R.id.attendance_btn_left:
			// Steps back one day, then checks the lower bound. For example, when the bound lies
			// five days back, the fifth step lands exactly on it and is kept, while the sixth
			// falls below it and is undone with the toast.
			newCalendar = DateUtil.minusDays(newCalendar, 1);
			if (newCalendar.getTimeInMillis() < newCalendar1.getTimeInMillis()) {
				newCalendar = DateUtil.plusDays(newCalendar, 1);
				DeviceUtil.showToast(this, "只能查詢進6天的資訊！");
			} else {
				ly_listView.removeAllViews();
				initData();
			}
			break;
		case R.id.attendance_now_time:

			DateWheelDialog dialog2 = new DateWheelDialog(this);
			dialog2.setOnDateSetListener(new AttendanceDateSetListener(this));
			dialog2.show();
			break;
		case R.id.attendance_btn_right:
			// Mirror of the left button against the upper bound. Starting from today, the first
			// press moves past newCalendar2 and is undone.
			newCalendar = DateUtil.plusDays(newCalendar, 1);
			if (newCalendar.getTimeInMillis() > newCalendar2
					.getTimeInMillis()) {
				newCalendar = DateUtil.minusDays(newCalendar, 1);
				DeviceUtil.showToast(this, "您還查看不到以後的資訊！");
			} else {
				ly_listView.removeAllViews();
				initData();
			}
			break;
		
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_attendance_2);
		initView();
		initData();
		// 可向前查詢的最早日期
		newCalendar1 = DateUtil.minusDays(newCalendar, 5);
	}
}
