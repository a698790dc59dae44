/*
 * Shows one employee's overtime records for a single day and lets the user step through a short
 * window of recent days. onCreate builds the views, calls initData to query the shown day, and
 * then fixes the lower bound at five days before the start day. The upper bound is the moment the
 * activity was created. The previous and next buttons move newCalendar by one day and call
 * initData again, undoing the move if it leaves the window. Tapping the date opens a
 * DateWheelDialog whose OvertimeDateListener is handed this activity. The window is flagged secure
 * and carries an employee watermark.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.OrderDetail;
import com.zentaria.iportal.view.DateWheelDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * 加班記錄
 * 
 */
public class AtyOvertimeWorkingRecords extends AtyBaseLock implements OnClickListener {
	private String url;
	ApiService jsonAccount;
	ArrayList<Map<String, Object>> mData;
	/**
	 * Day being shown; it starts at the moment the activity is created and only moves by whole
	 * days.
	 */
	Calendar newCalendar = Calendar.getInstance();
	/**
	 * Earliest day allowed; this initial value is replaced in onCreate by newCalendar minus five
	 * days.
	 */
	Calendar newCalendar1 = Calendar.getInstance();
	/**
	 * Latest moment allowed, fixed when the activity is created, so next day can never go past the
	 * opening day.
	 */
	Calendar newCalendar2 = Calendar.getInstance();
	OrderDetail overtimeWorkingInfo;
	private TextView title;
	private Button btn_back;
	private Button bt_up_day;
	private Button bt_next_day;
	private TextView tv_show_date;
	TextView tv_overtime_g1, tv_overtime_g2, tv_overtime_g3, tv_overtime_pre_g1, tv_overtime_pre_g2, tv_overtime_pre_g3,
			tv_overtime_working_show_nomessage;
	private TextView tv_water_mark1, tv_water_mark2, tv_water_mark3, tv_water_mark4;
	ProgressBar refresh_listview_progressbar;
	ListView lv_overtime_working_records_query;

	/**
	 * 初始化控件数据
	 */
	final void initData() {
		tv_overtime_working_show_nomessage.setVisibility(View.GONE);
		// The one formatted string is both the label and, once encrypted, the query's begin value,
		// so the label and the request match.
		String currentDate = DateUtil.formatDate(newCalendar.getTimeInMillis(), "yyyy/MM/dd");
		tv_show_date.setText(currentDate);
		OvertimeQueryTask overtimeWorkingQuery = new OvertimeQueryTask(this);
		try {
			String empNo = getSysUserID();
			// The employee number and the date are each AES-encrypted and then URL-encoded before
			// being placed into gotUrl, with the employee first and the date second.
			empNo = AesUtil.encrypt(empNo);
			empNo = URLEncoder.encode(empNo);
			String begin = AesUtil.encrypt(currentDate);
			begin = URLEncoder.encode(begin);
			url = String.format(ServiceUrls.gotUrl, empNo, begin);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When offline, no request is sent. The date label has already changed, so the records
		// shown for the previous date are cleared before the OkDialog appears.
		if (getNetworkstate()) {
			overtimeWorkingQuery.execute(new String[] { url });
		} else {
			lv_overtime_working_records_query.setAdapter(null);
			tv_overtime_g1.setText("");
			tv_overtime_g2.setText("");
			tv_overtime_g3.setText("");
			tv_overtime_pre_g1.setText("");
			tv_overtime_pre_g2.setText("");
			tv_overtime_pre_g3.setText("");
			new OkDialog(AtyOvertimeWorkingRecords.this).show();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_phone_list_back);
		btn_back.setOnClickListener(this);
		bt_up_day = (Button) findViewById(R.id.bt_up_day);
		bt_up_day.setOnClickListener(this);
		bt_next_day = (Button) findViewById(R.id.bt_next_day);
		bt_next_day.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("加班記錄");
		tv_show_date = (TextView) findViewById(R.id.tv_overtime_working_show_date);
		tv_show_date.setOnClickListener(this);
		tv_overtime_g1 = (TextView) findViewById(R.id.tv_overtime_working_show_g1_person);
		tv_overtime_g2 = (TextView) findViewById(R.id.tv_overtime_working_show_g2_person);
		tv_overtime_g3 = (TextView) findViewById(R.id.tv_overtime_working_show_g3_person);
		tv_overtime_pre_g1 = (TextView) findViewById(R.id.tv_overtime_working_show_pre_g_1_person);
		tv_overtime_pre_g2 = (TextView) findViewById(R.id.tv_overtime_working_show_pre_g_2_person);
		tv_overtime_pre_g3 = (TextView) findViewById(R.id.tv_overtime_working_show_pre_g_3_person);
		tv_overtime_working_show_nomessage = (TextView) findViewById(R.id.tv_overtime_working_show_nomessage);
		tv_water_mark1 = (TextView) findViewById(R.id.tv_overtime_watermark);
		tv_water_mark2 = (TextView) findViewById(R.id.tv_overtime_watermark1);
		tv_water_mark3 = (TextView) findViewById(R.id.tv_overtime_watermark_red);
		tv_water_mark4 = (TextView) findViewById(R.id.tv_overtime_watermark1_red);
		lv_overtime_working_records_query = (ListView) findViewById(R.id.lv_overtime_working_records_query);
		refresh_listview_progressbar = (ProgressBar) findViewById(R.id.pb_refresh_title_progressbar);
		// Employee number and name, joined by a space, are written to all four watermark views.
		String waterStr = new StringBuilder().append(app.getUserInfo().getEmpNo()).append(" ")
				.append(app.getUserInfo().getEmpName()).toString();
		tv_water_mark1.setText(waterStr);
		tv_water_mark2.setText(waterStr);
		tv_water_mark3.setText(waterStr);
		tv_water_mark4.setText(waterStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_phone_list_back:
			finish();
			break;
		case R.id.tv_overtime_working_show_date:
			DateWheelDialog dialog = new DateWheelDialog(AtyOvertimeWorkingRecords.this);
			dialog.setOnDateSetListener(new OvertimeDateListener(this));
			dialog.show();
			break;
		case R.id.bt_up_day:
			// Step back one day. If that falls before newCalendar1, the step is undone and a toast
			// is shown instead of a query. For example, when opened on the 10th the bound is the
			// 5th, so the 5th loads and the 4th is refused.
			newCalendar = DateUtil.minusDays(newCalendar, 1);
			if (newCalendar.getTimeInMillis() < newCalendar1.getTimeInMillis()) {
				newCalendar = DateUtil.plusDays(newCalendar, 1);
				DeviceUtil.showToast(AtyOvertimeWorkingRecords.this, "只能查詢進6天的資訊！");
			} else {
				initData();
			}
			break;
		case R.id.bt_next_day:
			// Step forward one day. Moving past newCalendar2 undoes the step and shows prompt_12,
			// so the latest reachable day is the day the screen opened.
			newCalendar = DateUtil.plusDays(newCalendar, 1);
			if (newCalendar.getTimeInMillis() > newCalendar2.getTimeInMillis()) {
				newCalendar = DateUtil.minusDays(newCalendar, 1);
				DeviceUtil.showToast(AtyOvertimeWorkingRecords.this, getString(R.string.prompt_12));
			} else {
				initData();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_ov_query);
		initView();
		// initData does not read newCalendar1, so setting the bound afterwards is harmless, and
		// the bound is taken from the start day.
		initData();
		newCalendar1 = DateUtil.minusDays(newCalendar, 5);
		// FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public void onmygc() {
	}
}
