/*
 * Checks a date picked on the overtime records screen against the screen's newCalendar1 and
 * newCalendar2 bounds and reloads data only when the date falls between them.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.DateSetCallback;

import java.util.Calendar;

class OvertimeDateListener implements DateSetCallback {

	final AtyOvertimeWorkingRecords activity;

	OvertimeDateListener(AtyOvertimeWorkingRecords a) {
		this.activity = a;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		String date = Integer.toString(year) + "/"
				+ Integer.toString(month) + "/" + Integer.toString(day);
		Calendar tempCalendar = Calendar.getInstance();
		// The previous selection is kept so that an out-of-range pick can be undone, leaving
		// newCalendar as it was.
		tempCalendar = activity.newCalendar;
		activity.newCalendar = DateUtil.parseDate(date);
		// Both bounds are inclusive: a date equal to either one passes through to initData.
		if (activity.newCalendar.getTimeInMillis() < activity.newCalendar1.getTimeInMillis()) {
			activity.newCalendar = tempCalendar;
			DeviceUtil.showToast(activity, "只能查詢進6天的資訊！");
		} else if (activity.newCalendar.getTimeInMillis() > activity.newCalendar2.getTimeInMillis()){
			activity.newCalendar = tempCalendar;
			DeviceUtil.showToast(activity, activity.getString(R.string.network_query_aty_seven_selected));
		}else {
			activity.initData();
		}
	}
}
