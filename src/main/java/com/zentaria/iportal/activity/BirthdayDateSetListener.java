/*
 * Receives a picked date and turns it into a y/m/d string without padding. DateUtil parses that
 * string into the activity's shared newCalendar, and the date is then written back as yyyy/MM/dd
 * into the form row at the stored position.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.view.DateSetCallback;

class BirthdayDateSetListener implements DateSetCallback {
	final AtyVacateSubmit activity ;
	private final int position;

	BirthdayDateSetListener(AtyVacateSubmit activity ,final int position) {
		this.activity = activity ;
		this.position = position;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		String dateStr = Integer.toString(year) + "/" + Integer.toString(month)
				+ "/" + Integer.toString(day);
		activity.newCalendar = DateUtil.parseDate(dateStr);

		activity.setData(position,
				DateUtil.formatDate(activity.newCalendar.getTimeInMillis(), "yyyy/MM/dd"));
		
	}
}
