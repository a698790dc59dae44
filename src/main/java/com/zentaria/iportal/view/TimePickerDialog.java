/*
 * Dialog with two cyclic wheels, hours 00–23 and minutes 00–59, for picking a time of day.
 * onCreate builds the wheels, sizes their text from the screen width, attaches the listeners,
 * applies a preset chosen by the page type, then saves the current wheel positions.
 * TimePickerScrollListener saves them again after every scroll. The set button passes the saved
 * hour and minute to the OnTimeSetListener before dismissing; cancel only dismisses.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zentaria.iportal.R;
import com.zentaria.lib.widget.whellview.NumericWheelAdapter;
import com.zentaria.lib.widget.whellview.OnWheelScrollListener;
import com.zentaria.lib.widget.whellview.WheelView;

import java.util.Calendar;

public class TimePickerDialog extends Dialog implements android.view.View.OnClickListener {

	private Calendar calendar;

	private int selectedHour;

	private int selectedMinute;

	private WheelView hourWheel;

	private WheelView minuteWheel;

	private Button cancelButton;

	private Button confirmButton;

	private OnTimeSetListener listener;

	/**
	 * Shared by both wheels, so a scroll on either one saves both values.
	 */
	OnWheelScrollListener scrollListener = new TimePickerScrollListener(this);

	/**
	 * View id of the field that opened the picker; setTime picks its preset from it.
	 */
	private int type;

	public TimePickerDialog(Context context, int pageType) {
		super(context, R.style.dialog_time_picker);
		type = pageType;
	}

	/**
	 * 依照螢幕大小來設定文字大小
	 */
	public static int computeTextSize(WindowManager windowManager) {
		int width = windowManager.getDefaultDisplay().getWidth();
		int height = windowManager.getDefaultDisplay().getHeight();
		// Only the width picks the size, by the first band it fits. For example, a 720-px-wide
		// display passes 240, 320, 480 and 540, stops at 800 and returns 40; anything wider than
		// 800 gives 50.
		if (width <= 240) {
			return 20;
		}
		if (width <= 320) {
			return 24;
		}
		if (width <= 480) {
			return 34;
		}
		if (width <= 540) {
			return 36;
		}
		if (width <= 800) {
			return 40;
		}
		return 50;
	}

	// 宣告物件
	private void initViews() {
		cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton = (Button) findViewById(R.id.set);
		calendar = Calendar.getInstance();
		// 初始化時
		hourWheel = (WheelView) findViewById(R.id.hour);
		// The range starts at 0, so a wheel index equals the value it shows, here the hour and
		// below the minute.
		hourWheel
				.setAdapter(new NumericWheelAdapter(
						0, 23, "%1$02d"));
		// Cyclic, so scrolling past 23 wraps to 00, and the minutes likewise past 59.
		hourWheel.setCyclic(true);
		hourWheel.setLabel(this.getContext().getString(R.string.hour));
		// 初始化分
		minuteWheel = (WheelView) findViewById(R.id.mins);
		minuteWheel.setAdapter(new NumericWheelAdapter(
				0, 59, "%1$02d"));
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel(this.getContext().getString(R.string.minute));
	}

	/**
	 * Needs the wheels from initViews, so onCreate calls it afterwards.
	 */
	private void applyTextSize() {
		WindowManager windowManager = getWindow().getWindowManager();
		int textSize = computeTextSize(windowManager);
		// Set per wheel instance, before the wheels receive listeners or a preset.
		hourWheel.TEXT_SIZE = textSize;
		minuteWheel.TEXT_SIZE = textSize;
	}

	private void bindListeners() {
		hourWheel.addScrollingListener(scrollListener);
		minuteWheel.addScrollingListener(scrollListener);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Indexes are stored directly as values because both adapters start at 0.
	 */
	final void saveSelection() {
		selectedHour = hourWheel.getCurrentItem();
		selectedMinute = minuteWheel.getCurrentItem();
	}

	/**
	 * Only null-checks the calendar and never reads its fields. The start-time field gets 08:00
	 * and the stop-time field 17:30; any other type leaves the wheels where they are. The wheels
	 * exist only after onCreate, and this method does not update the saved hour and minute.
	 */
	public TimePickerDialog setTime(Calendar calendar) {
		if (calendar != null) {
			switch (type) {
			case R.id.work_start_time:
				hourWheel.setCurrentItem(8);
				minuteWheel.setCurrentItem(0);
				break;
			case R.id.work_stop_time:
				hourWheel.setCurrentItem(17);
				minuteWheel.setCurrentItem(30);
				break;
			default:
				break;
			}
			
		}
		return this;
	}

	public void setOnTimeSetListener(OnTimeSetListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.set:
			if (listener != null) {
				// Sends the values saved at the last finished scroll or at creation, not freshly
				// read wheel positions.
				listener.onTimeSet(selectedHour, selectedMinute);
			}
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_time_picker);
		initViews();
		applyTextSize();
		bindListeners();
		// The calendar is non-null here because initViews just set it, so the preset always
		// applies.
		setTime(calendar);
		// Without this, confirming before any scroll would report 0 and 0 instead of the preset.
		saveSelection();
	}
}
