/*
 * Shows the allowance query screen for one month, held in newCalendar and displayed as a yyyyMM
 * label. The previous and next buttons replace newCalendar with the result of DateUtil's period
 * shifts and redraw the label through initData. Tapping the label opens a year-month wheel whose
 * listener, AllowanceDateListener, receives this activity. Only the title and the month label are
 * written here; the thirteen allowance fields are bound in initView.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.view.YearMonthWheelDialog;

import java.util.Calendar;

/**
 * 津贴查询主界面
 * @ClassName: AtyAllowanceInfo
 */
public class AtyAllowanceInfo extends AtyBaseLock implements OnClickListener {
	/**
	 * The month being viewed; it starts at the time the activity object is created.
	 */
	Calendar newCalendar = Calendar.getInstance();
	private Button btn_back;
	private TextView title, tv_show_date, tv_allowance_01, tv_allowance_02,
			tv_allowance_03, tv_allowance_04, tv_allowance_05, tv_allowance_06,
			tv_allowance_07, tv_allowance_08, tv_allowance_09, tv_allowance_10,
			tv_allowance_11, tv_allowance_12, tv_allowance_13;
	private Button bt_up_day_allowance, bt_next_day_allowance;

	/**
	 * Redraws from newCalendar alone, so every path that changes the month must call it
	 * afterwards. The label is the four-digit year followed by the two-digit month.
	 */
	final void initData() {
		title.setText("津貼查詢");
		String date_now = DateUtil.formatDate(newCalendar.getTimeInMillis(), "yyyyMM");
		tv_show_date.setText(date_now);
	}

	private void initView() {
		title = (TextView) findViewById(R.id.txt_activity_title);
		tv_allowance_01 = (TextView) findViewById(R.id.tv_allowance_01);
		tv_allowance_02 = (TextView) findViewById(R.id.tv_allowance_02);
		tv_allowance_03 = (TextView) findViewById(R.id.tv_allowance_03);
		tv_allowance_04 = (TextView) findViewById(R.id.tv_allowance_04);
		tv_allowance_05 = (TextView) findViewById(R.id.tv_allowance_05);
		tv_allowance_06 = (TextView) findViewById(R.id.tv_allowance_06);
		tv_allowance_07 = (TextView) findViewById(R.id.tv_allowance_07);
		tv_allowance_08 = (TextView) findViewById(R.id.tv_allowance_08);
		tv_allowance_09 = (TextView) findViewById(R.id.tv_allowance_09);
		tv_allowance_10 = (TextView) findViewById(R.id.tv_allowance_10);
		tv_allowance_11 = (TextView) findViewById(R.id.tv_allowance_11);
		tv_allowance_12 = (TextView) findViewById(R.id.tv_allowance_12);
		tv_allowance_13 = (TextView) findViewById(R.id.tv_allowance_13);
		tv_show_date = (TextView) findViewById(R.id.tv_show_date);
		bt_up_day_allowance = (Button) findViewById(R.id.bt_up_day_allowance);
		bt_next_day_allowance = (Button) findViewById(R.id.bt_next_day_allowance);
		btn_back = (Button) findViewById(R.id.btn_activity_return);

		btn_back.setOnClickListener(this);
		bt_next_day_allowance.setOnClickListener(this);
		bt_up_day_allowance.setOnClickListener(this);
		tv_show_date.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_activity_return:
			this.finish();
			break;

		case R.id.tv_show_date:

			// A new dialog is built on each tap. The listener is given the activity so it can act
			// on the chosen month.
			YearMonthWheelDialog dialog2 = new YearMonthWheelDialog(this);
			dialog2.setOnDateSetListener(new AllowanceDateListener(this));
			dialog2.show();
			break;

		case R.id.bt_up_day_allowance:
			// Assigns the returned calendar instead of relying on the call to change the old one
			// in place.
			newCalendar = DateUtil.shiftBackPeriod(newCalendar);
			initData();
			break;

		case R.id.bt_next_day_allowance:
			newCalendar = DateUtil.shiftForwardPeriod(newCalendar);
			initData();
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentaria.iportal.activity.AtyBaseLock#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_allowance_info);
		// initView runs first, since initData writes into the title and date views it binds.
		initView();
		initData();
	}
}
