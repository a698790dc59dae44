/*
 * Turns a picked hour and minute into a string such as 9:5 and parses it with DateUtil into the
 * activity's shared newCalendar. The time is then stored back, formatted as HH:mm, in the form row
 * at the fixed position.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.view.OnTimeSetListener;

class TimeSetListener implements OnTimeSetListener {
	final AtyVacateSubmit activity ;
	private final int position;

	TimeSetListener(AtyVacateSubmit activity ,final int position) {
		this.activity = activity ;
		this.position = position;
	}

	@Override
	public void onTimeSet(int hour, int minute) {
		String timeStr = Integer.toString(hour) + ":" + Integer.toString(minute);
		activity.newCalendar = DateUtil.parseTime(timeStr);

		activity.setData(position,
				DateUtil.formatDate(activity.newCalendar.getTimeInMillis(), "HH:mm"));
	}
}
