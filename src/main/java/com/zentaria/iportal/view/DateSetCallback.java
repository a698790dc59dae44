package com.zentaria.iportal.view;

/**
 * 时间选择回调接口
 *
 */
public interface DateSetCallback {
	/**
	 * 确定选择时间后回调
	 * @param year 年
	 * @param month 月(1-12)
	 * @param day 日
	 */
	public void onDateSelected(int year ,int month ,int day);
}
