/*
 * Reloads leave records for a picked date. The year, month and day are joined as "year/month/day"
 * without zero padding, so month 5 becomes "5"; the string is parsed into the activity's calendar
 * and initData runs.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.view.TripleIntCallback;

class LeaveDateSetListener implements TripleIntCallback {
	final AtyLeaveRecords activity;

	LeaveDateSetListener(AtyLeaveRecords activity) {

		this.activity = activity;
	}

	@Override
	public void onValuesChanged(int year, int month, int day) {

		String selectedDate = Integer.toString(year) + "/"
				+ Integer.toString(month) + "/" + Integer.toString(day);
		activity.newCalendar = DateUtil.parseDate(selectedDate);
		activity.initData();
	}

}
