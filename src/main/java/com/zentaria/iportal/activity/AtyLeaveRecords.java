/*
 * Shows the user's leave records for one period, chosen through a calendar field. initData formats
 * that period, updates the date label and requests records for the encrypted user ID and date. The
 * previous and next buttons shift the calendar and reload through initData. The date label opens a
 * year-month wheel dialog whose listener receives this activity. Two header rows expand or
 * collapse their detail sections, each tracked by its own string flag.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignFullInfo;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.iportal.view.YearMonthWheelDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AtyLeaveRecords extends AtyBaseLock implements View.OnClickListener {

	private Button btn_back;
	private TextView title;

	private TextView tv_show_date;
	private ImageView img_leave_one, img_leave_two;
	private Button bt_up_day_leaverecords, bt_next_day_leaverecords;
	private LinearLayout ly_leave_one, ly_leave_two;
	private RelativeLayout rlayout_leave_one, rlayout_leave_two;
	ProgressBar refresh_leave_records_progressbar;
	TextView tv_leave_show_nomessage;
	TextView tv_leave_value1;
	TextView tv_leave_value2;
	TextView tv_leave_restallday;
	TextView tv_leave_restleaveday, tv_leave_restremainday;
	TextView tv_leave_bufaallday, tv_leave_bufaleaveday, tv_leave_bufaremainday;
	TextView tv_leave_liuallday, tv_leave_liuleaveday, tv_leave_liuremainday;
	TextView tv_leave_restyhours, tv_leave_bufayhours, tv_leave_liuyhours,
			tv_leave_sickyhours;
	TextView tv_leave_nosayhours;

	ArrayList<HashMap<String, Object>> mData;
	FormSignFullInfo getLeaveRecordsResult;
	/**
	 * This starts at the current time, so the first load covers the current period. The shift
	 * buttons assign DateUtil's result back to this field.
	 */
	Calendar newCalendar = Calendar.getInstance();
	/**
	 * "1" means the section is open with the up icon and "2" means it is closed with the down
	 * icon; each tap on the header flips the flag.
	 */
	private String flagOne = "1";
	private String flagTwo = "1";
	ApiService jsonAccount;
	private String url;
	ListView lv_leave_records_query;

	/**
	 * 按当前月份加载请假记录
	 */
	final void initData() {
		// initData is package-visible and final, so other classes in this package may trigger a
		// reload but subclasses cannot replace it.
		tv_leave_show_nomessage.setVisibility(View.GONE);
		// The request carries the full year/month/day form while the label shows only the year and
		// month digits. Both come from the same calendar reading, so they match.
		String date = DateUtil.formatDate(newCalendar.getTimeInMillis(),
				"yyyy/MM/dd");
		String showDate = DateUtil.formatDate(newCalendar.getTimeInMillis(),
				"yyyyMM");
		tv_show_date.setText(showDate);

		// A new task object is made on each call, and it is executed only when online.
		LeaveRecordsLoadTask loadTask = new LeaveRecordsLoadTask(this);
		System.out.println(" calender = "
				+ DateUtil.formatDate(newCalendar.getTimeInMillis(),
						"yyyy/MM/dd"));
		// If encryption throws, url is cleared so the earlier period is not asked for again; the
		// task then shows its failed-load state.
		try {
			String encryptedUserId = AesUtil.encrypt(getSysUserID());
			// The user ID and the date are each encrypted and URL-encoded separately before going
			// into the gliUrl pattern.
			url = String.format(ServiceUrls.gliUrl, URLEncoder.encode(encryptedUserId),
					URLEncoder.encode(AesUtil.encrypt(date)));
		} catch (Exception e1) {
			e1.printStackTrace();
			url = null;
		}
		// Offline, no request is sent. The date label is still updated above, so the values and
		// list shown for the previous period are cleared before the dialog appears.
		if (getNetworkstate()) {
			loadTask.execute(url);
		} else {
			lv_leave_records_query.setVisibility(View.GONE);
			tv_leave_restallday.setText("");
			tv_leave_restleaveday.setText("");
			tv_leave_restremainday.setText("");
			tv_leave_bufaallday.setText("");
			tv_leave_bufaleaveday.setText("");
			tv_leave_bufaremainday.setText("");
			tv_leave_liuallday.setText("");
			tv_leave_liuleaveday.setText("");
			tv_leave_liuremainday.setText("");
			tv_leave_restyhours.setText("");
			tv_leave_bufayhours.setText("");
			tv_leave_liuyhours.setText("");
			tv_leave_sickyhours.setText("");
			tv_leave_nosayhours.setText("");
			tv_leave_value1.setText("");
			tv_leave_value2.setText("");
			new OkDialog(this).show();
		}

	}

	private void initView() {

		img_leave_one = (ImageView) findViewById(R.id.img_leave_one);
		img_leave_two = (ImageView) findViewById(R.id.img_leave_two);

		ly_leave_one = (LinearLayout) findViewById(R.id.ly_leave_one);
		ly_leave_two = (LinearLayout) findViewById(R.id.ly_leave_two);

		rlayout_leave_one = (RelativeLayout) findViewById(R.id.rlayout_leave_one);
		rlayout_leave_one.setOnClickListener(this);
		rlayout_leave_two = (RelativeLayout) findViewById(R.id.rlayout_leave_two);
		rlayout_leave_two.setOnClickListener(this);
		btn_back = (Button) findViewById(R.id.common_back);
		btn_back.setOnClickListener(this);

		tv_leave_restallday = (TextView) findViewById(R.id.tv_leave_restallday);
		tv_leave_restleaveday = (TextView) findViewById(R.id.tv_leave_restleaveday);
		tv_leave_restremainday = (TextView) findViewById(R.id.tv_leave_restremainday);
		tv_leave_bufaallday = (TextView) findViewById(R.id.tv_leave_bufaallday);
		tv_leave_bufaleaveday = (TextView) findViewById(R.id.tv_leave_bufaleaveday);
		tv_leave_bufaremainday = (TextView) findViewById(R.id.tv_leave_bufaremainday);

		tv_leave_liuallday = (TextView) findViewById(R.id.tv_leave_liuallday);
		tv_leave_liuleaveday = (TextView) findViewById(R.id.tv_leave_liuleaveday);
		tv_leave_liuremainday = (TextView) findViewById(R.id.tv_leave_liuremainday);

		tv_leave_restyhours = (TextView) findViewById(R.id.tv_leave_restyhours);
		tv_leave_bufayhours = (TextView) findViewById(R.id.tv_leave_bufayhours);
		tv_leave_liuyhours = (TextView) findViewById(R.id.tv_leave_liuyhours);
		tv_leave_sickyhours = (TextView) findViewById(R.id.tv_leave_sickyhours);
		tv_leave_nosayhours = (TextView) findViewById(R.id.tv_leave_nosayhours);

		bt_up_day_leaverecords = (Button) findViewById(R.id.bt_up_day_leaverecords);
		bt_up_day_leaverecords.setOnClickListener(this);
		bt_next_day_leaverecords = (Button) findViewById(R.id.bt_next_day_leaverecords);
		bt_next_day_leaverecords.setOnClickListener(this);
		title = (TextView) findViewById(R.id.common_value_title);
		title.setText("請假記錄");

		tv_show_date = (TextView) findViewById(R.id.tv_show_date);
		tv_show_date.setOnClickListener(this);

		tv_leave_value1 = (TextView) findViewById(R.id.tv_leave_value1);
		tv_leave_value2 = (TextView) findViewById(R.id.tv_leave_value2);
		tv_leave_show_nomessage = (TextView) findViewById(R.id.tv_leave_show_nomessage);

		// ListView
		lv_leave_records_query = (ListView) findViewById(R.id.lv_leave_records_query);
		refresh_leave_records_progressbar = (ProgressBar) findViewById(R.id.refresh_leave_records_progressbar);

	}

	/**
	 * setBackground needs API level 16, which is why the NewApi lint warning is suppressed here.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			break;

		case R.id.rlayout_leave_one:
			if (flagOne.equals("1")) {
				flagOne = "2";
				ly_leave_one.setVisibility(View.GONE);
				// Collapsing uses GONE so the hidden section takes no space, and the arrow
				// switches to the down icon.
				img_leave_one.setBackground(getResources().getDrawable(
						R.drawable.icon_workflow_down));

			} else {
				flagOne = "1";
				ly_leave_one.setVisibility(View.VISIBLE);
				img_leave_one.setBackground(getResources().getDrawable(
						R.drawable.icon_workflow_up));

			}

			break;
		case R.id.rlayout_leave_two:
			// This is the same toggle as the first section, but with its own flag, so the two
			// sections open and close independently.
			if (flagTwo.equals("1")) {
				flagTwo = "2";
				ly_leave_two.setVisibility(View.GONE);
				img_leave_two.setBackground(getResources().getDrawable(
						R.drawable.icon_workflow_down));
			} else {
				flagTwo = "1";
				ly_leave_two.setVisibility(View.VISIBLE);
				img_leave_two.setBackground(getResources().getDrawable(
						R.drawable.icon_workflow_up));

			}

			break;

		case R.id.tv_show_date:

			// The listener receives this activity; opening the dialog does not change newCalendar
			// by itself.
			YearMonthWheelDialog dailog = new YearMonthWheelDialog(this);
			dailog.setOnDateSetListener(new LeaveDateSetListener(this));
			dailog.show();

			break;

		case R.id.bt_up_day_leaverecords:
			// The shifted calendar is stored before initData runs, because initData reads
			// newCalendar for both the label and the request.
			newCalendar = DateUtil.shiftBackPeriod(newCalendar);
			initData();
			break;

		case R.id.bt_next_day_leaverecords:
			newCalendar = DateUtil.shiftForwardPeriod(newCalendar);
			initData();
			break;

		default:

			break;

		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.leave_records);
		// initView must run first, because initData writes into tv_show_date and the leave value
		// views.
		initView();
		initData();

	}

	/**
	 * Overrides the base hook with an empty body.
	 */
	@Override
	public void onmygc() {

	}

}
