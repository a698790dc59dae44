/*
 * Formats and parses date strings and shifts Calendars by day counts. formatDate sets the pattern
 * of the shared static formatter on every call, so the formatter keeps whatever pattern was
 * applied last. Each shift copies the input's time into a new Calendar and sets DAY_OF_YEAR, and
 * the default lenient Calendar carries results outside the year into the previous or next year. A
 * failed parse is printed and leaves the current time in the returned Calendar.
 */
package com.zentaria.iportal.api;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 时间转化
	 */
	public static String formatDate(long time, String formatPattern) {
		return formatDate(new Date(time), formatPattern);
	}

	public static SimpleDateFormat formatter = new SimpleDateFormat();

	public static String formatDate(Date date, String formatPattern) {

		// A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss, and a null date means the
		// current time.
		if (TextUtils.isEmpty(formatPattern)) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
		}
		formatter.applyPattern(formatPattern);
		if (date == null) {
			date = new Date();
		}
		return formatter.format(date);

	}

	/**
	 * 把一个yyyy/MM/dd格式的字符串(2011/01/11)解析成日期
	 */
	public static Calendar parseDate(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cld = Calendar.getInstance();
		try {
			// If parsing fails, the Calendar keeps its initial value, so the result is the current
			// date and time.
			cld.setTime(sdf.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cld;
	}

	/**
	 * 往前调整日期:15号之前往前调整20天,15号及之后往前调整35天.
	 */
	public static Calendar shiftBackPeriod(Calendar cl) {

		int days = cl.get(Calendar.DAY_OF_YEAR);

		int day = cl.get(Calendar.DAY_OF_MONTH);

		Calendar calendar = Calendar.getInstance();

		// Days 1 to 14 go back 20 days, and the 15th onward goes back 35. In a non-leap year, 10
		// March is day of year 69, which becomes day 49, 18 February.
		if (day < 15) {
			calendar.setTimeInMillis(cl.getTimeInMillis());
			days = days - 20;
			// Values below 1 roll into the previous year: 5 January minus 20 gives -15, which is
			// 16 December of the year before.
			calendar.set(Calendar.DAY_OF_YEAR, days);
		} else {

			calendar.setTimeInMillis(cl.getTimeInMillis());
			days = days - 35;
			calendar.set(Calendar.DAY_OF_YEAR, days);

		}
		return calendar;
	}

	/**
	 * A negative count moves the date forward instead.
	 */
	public static Calendar minusDays(Calendar cl, int count) {
		int days = cl.get(Calendar.DAY_OF_YEAR);
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(cl.getTimeInMillis());
		days = days - count;
		calendar.set(Calendar.DAY_OF_YEAR, days);
		return calendar;
	}

	/**
	 * 把一个小时:分钟格式的字符串(6:00)解析成日期
	 */
	public static Calendar parseTime(String dateString) {
		// Only the hour and minute are parsed, so on success the date part is 1 January 1970 in
		// the default time zone, not today.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar cld = Calendar.getInstance();
		try {
			cld.setTime(sdf.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cld;
	}

	/**
	 * 往后调整日期:15号之前往后调整35天,15号及之后往后调整20天.
	 */
	public static Calendar shiftForwardPeriod(Calendar cl) {

		int days = cl.get(Calendar.DAY_OF_YEAR);

		int day = cl.get(Calendar.DAY_OF_MONTH);

		Calendar calendar = Calendar.getInstance();

		// Before the 15th the date moves 35 days ahead, and from the 15th on it moves 20. In a
		// non-leap year, 20 December is day 354; adding 20 gives 374, which becomes 9 January of
		// the next year.
		if (day < 15) {
			calendar.setTimeInMillis(cl.getTimeInMillis());
			days = days + 35;
			calendar.set(Calendar.DAY_OF_YEAR, days);
		} else {

			calendar.setTimeInMillis(cl.getTimeInMillis());
			days = days + 20;
			calendar.set(Calendar.DAY_OF_YEAR, days);

		}
		return calendar;
	}

	public static Calendar plusDays(Calendar cl, int count) {
		int days = cl.get(Calendar.DAY_OF_YEAR);
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(cl.getTimeInMillis());
		days = days + count;
		calendar.set(Calendar.DAY_OF_YEAR, days);
		return calendar;
	}

	public boolean isOneDayPassed(long now, String date) {
		double day = 0;

		// Keeps the first 11 characters, the yyyy/MM/dd date plus the space, and sets the time to
		// midnight. A string shorter than 11 characters throws StringIndexOutOfBoundsException.
		date = date.substring(0, 11) + "00:00:00";

		AppLog.debug("DDPush",date);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date start;
		try {
			start = formatter.parse(date);
			long time1 = start.getTime();

			time1 = now - time1;
			// Integer division truncates, so only 24 or more full hours since that midnight count
			// as a day; 23 hours gives 0.
			time1 = time1 / 24 / 60 / 60 / 1000; // 算出的差为天数

			day = time1;
			System.out.println("day  " + day);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A parse failure leaves day at 0, so the result is false.
		return day >= 1;
	}
}
