/*
 * Receives the hour (0–23) and the minute (0–59) confirmed in TimePickerDialog.
 */
package com.zentaria.iportal.view;

public interface OnTimeSetListener {
	void onTimeSet(int hour, int minute);
}
