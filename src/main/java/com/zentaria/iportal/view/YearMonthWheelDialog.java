/*
 * Shows a year and month picker as a dialog, using the date layout with the day wheel hidden. On
 * confirm it passes year, month and the hidden day value to a TripleIntCallback through
 * onValuesChanged. onCreate inflates the layout, builds and sizes the wheels, attaches listeners,
 * seeds them with the current date and takes a first reading. The year and month change listeners
 * keep the hidden day wheel's range matched to the month. Cancel only dismisses; confirm forwards
 * the stored fields, then dismisses.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zentaria.iportal.R;
import com.zentaria.lib.widget.whellview.NumericWheelAdapter;
import com.zentaria.lib.widget.whellview.OnWheelChangedListener;
import com.zentaria.lib.widget.whellview.OnWheelScrollListener;
import com.zentaria.lib.widget.whellview.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YearMonthWheelDialog extends Dialog implements android.view.View.OnClickListener {
	
	WheelView yearWheel;
	
	WheelView monthWheel;
	
	WheelView dayWheel;
	/**
	 * Year index i stands for minYear + i here and in both change listeners.
	 */
	static int minYear = 1900;
	
	 
	private static int maxYear = 2100;
	private Calendar calendar;
	/**
	 * 时间选择回调接口
	 * @see TripleIntCallback
	 */
	private TripleIntCallback callback;

	/**
	 * 构造器
	 * @param context {@link android.app.Activity}上下文
	 */
	public YearMonthWheelDialog(final Context context) {
		super( context,R.style.defaultStyle);
		
	}
	
	/**
	 * Picks a text size from display width alone: 480 gives 34, 720 gives 40, and anything wider
	 * than 800 gives 50.
	 */
	public static int calculateTextSize(WindowManager wm) {
		int h = wm.getDefaultDisplay().getWidth();
		int v = wm.getDefaultDisplay().getHeight();
		if (h <= 240) {
			return 20;
		}
		if (h <= 320) {
			return 24;
		}
		if (h <= 480) {
			return 34;
		}
		if (h <= 540) {
			return 36;
		}
		if (h <= 800) {
			return 40;
		}
		return 50;
	}

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		// The layout must be set before initViews, because findViewById searches it.
		setContentView( R.layout.wheel_date_picker);
		this.initViews();
		applyTextSize();
		bindListeners();
		setDate(calendar);
		// Without this read, confirming before any scroll would pass zeros.
		readSelection();
	}
	
	private void applyTextSize() {
		int textSize = calculateTextSize(getWindow().getWindowManager());
		// 设置文本大小
		dayWheel.TEXT_SIZE = textSize;
		monthWheel.TEXT_SIZE = textSize;
		yearWheel.TEXT_SIZE = textSize;
	}

	private Button confirmButton;

	/**
	 * 确定按钮 取消按钮
	 */
	private Button cancelButton;

	/**
	 * Months are strings because the lookups test String.valueOf(month); a month in neither list
	 * is February.
	 */
	private String[] longMonths = new String[] { "1", "3",
			"5", "7", "8", "10", "12" };
	
	private String[] shortMonths = new String[] { "4", "6",
		"9", "11" };
	/**
	 * Field initializers run in textual order, so the arrays exist before these list views wrap
	 * them.
	 */
	final List<String> longMonthList = Arrays.asList(longMonths);
	final List<String> shortMonthList = Arrays.asList(shortMonths);
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		this.cancelButton = ((Button) this.findViewById( R.id.btn_cancel));
		this.confirmButton = ((Button) this.findViewById( R.id.btn_confirm));
		// Created here, so the picker opens on the date current when onCreate runs.
		calendar = Calendar.getInstance();
		
		yearWheel = (WheelView) findViewById(R.id.wheel_date_year);
		yearWheel.setAdapter(new NumericWheelAdapter(minYear,
				maxYear));
		
		yearWheel.setCyclic(true);
		yearWheel.setLabel(getContext().getString(R.string.view_time_year_text));
		

		
		monthWheel = (WheelView) findViewById(R.id.wheel_date_month);
		monthWheel.setAdapter( new NumericWheelAdapter(1, 12));
		monthWheel.setCyclic(true);
		monthWheel.setLabel(getContext().getString(R.string.view_time_month_text));
		
		dayWheel = (WheelView) findViewById(R.id.wheel_date_day);
		// GONE removes the wheel from layout, yet it still gets a range and position from setDate,
		// and readSelection still reads it.
		dayWheel.setVisibility(View.GONE);
		dayWheel.setCyclic(true);
		dayWheel.setLabel(getContext().getString(R.string.view_time_day_text));
	}

	/**
	 * 添加监听器
	 */
	private void bindListeners() {
		// Only year and month affect the day count, so only they get change listeners; all three
		// wheels share the scroll listener.
		yearWheel.addChangingListener(yearChangingListener);
		monthWheel.addChangingListener(monthChangingListener);
		yearWheel.addScrollingListener(scrollListener);
		monthWheel.addScrollingListener(scrollListener);
		dayWheel.addScrollingListener(scrollListener);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 * 滑轮 监听
	 */
	private final OnWheelChangedListener yearChangingListener = new YearMonthYearListener(this);
	
	private final OnWheelChangedListener monthChangingListener = new YearMonthMonthListener(this);
	/**
	 * These hold the last values taken by readSelection, with month and day one-based; they stay 0
	 * until the first read.
	 */
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;
	OnWheelScrollListener scrollListener = new WheelScrollListener(this) ;
	
	 
	/**
	 * Turns zero-based indexes into calendar values: year index 124 becomes 2024 and month index
	 * 11 becomes 12.
	 */
	final void readSelection() {
		selectedYear = yearWheel.getCurrentItem() + minYear;
		 selectedMonth = monthWheel.getCurrentItem() + 1;
		 selectedDay = dayWheel.getCurrentItem() + 1;
			 
	}
	
	/**
	 * 设置时间
	 * <br>setDate需要在event事件onCreate(Bundle bundle)中进行
	 * @param date 需要设置的时间 默认是系统时间
	 * @return {@link YearMonthWheelDialog}对象
	 */
	public YearMonthWheelDialog setDate(final Calendar date) {
		if (date != null) {
			// Calendar field 1 is YEAR, 2 is MONTH (zero-based, matching the month wheel index)
			// and 5 is DAY_OF_MONTH.
			int year = date.get( 1);
			int month = date.get( 2);
			int day = date.get( 5);
			yearWheel.setCurrentItem(year - minYear);
			monthWheel.setCurrentItem(month);
			// The range is set before the day index is placed; with February 2023 the range is 1
			// to 28, and day 28 is index 27.
			if (longMonthList.contains(String.valueOf(month + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (shortMonthList.contains(String.valueOf(month + 1))) {
				dayWheel.setAdapter( new NumericWheelAdapter(1, 30));
			} else {
				// 闰年
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				else
					dayWheel.setAdapter( new NumericWheelAdapter(1, 28));
			}

			dayWheel.setCurrentItem(day - 1);
			Log.i("555", day + "");
		}
		
		// Returns the dialog so calls can be chained.
		return this;
	}

	/**
	 * 设置时间选择监听器
	 * @param callback 时间选择监听器 {@link TripleIntCallback}
	 */
	public void setOnDateSetListener(final TripleIntCallback callback) {
		// Replaces any earlier callback; with null, confirm only dismisses.
		this.callback = callback;
	}
	
	
	
	/**
	 * 点击事件处理
	 * <br>R.id.btn_cancel 取消 
	 * <br>R.id.btn_confirm 确定
	 * @param v 需要处理点击事件的视图
	 */
	@Override
	public void onClick(final View v) {
		// Routing is by view id because one listener serves both buttons.
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.dismiss();
			break;
		case R.id.btn_confirm:
			// With no callback set, confirm just closes, like cancel.
			if (this.callback != null) {
				callback.onValuesChanged(selectedYear,selectedMonth,selectedDay);
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}
}
