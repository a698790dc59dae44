/*
 * Turns a picked year, month and day into a slash-separated date string with no zero padding,
 * stores its parsed calendar on the allowance screen and makes that screen reload.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.view.TripleIntCallback;

class AllowanceDateListener implements TripleIntCallback {

	final AtyAllowanceInfo activity;

	AllowanceDateListener(AtyAllowanceInfo a) {
		this.activity = a;
	}

	@Override
	public void onValuesChanged(int year, int month, int day) {
		String date = Integer.toString(year) + "/"
				+ Integer.toString(month) + "/" + Integer.toString(day);
		activity.newCalendar = DateUtil.parseDate(date);
		activity.initData();
	}
}
