/*
 * Applies a date picked on the attendance screen. It builds a calendar from the picked year, month
 * and day, and keeps it only when it lies between the activity's earliest and latest allowed
 * calendars; otherwise it restores the previous calendar and shows a toast. An accepted date
 * clears the list container and reloads through the activity's initData, which reads the shared
 * newCalendar field.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.DateSetCallback;

import java.util.Calendar;

/**
 * 功能描述: 调出时间组件数字点击监听
 *
 */
class AttendanceDateSetListener implements DateSetCallback {

	final AtyAttendance activity;

	// 构造函数
	AttendanceDateSetListener(AtyAttendance aty) {
		super();
		this.activity = aty;
	}

	@Override
	// 实现该接口后重写onDateSelected方法
	public void onDateSelected(int year, int month, int day) {
		// 将日期转换成字符串类型
		String date = Integer.toString(year) + "/" + Integer.toString(month)
				+ "/" + Integer.toString(day);
		// 实例化一个Caendar对象
		Calendar calendars = Calendar.getInstance();
		// 将当前选中的日期记录下面， 以免日期不在范围内时无法恢复前一天的记录，记录需赋值的时候再用selectCalendar
		Calendar selectCalendar = activity.newCalendar;
		// 将从年月日计算出来的calendar赋值给调用部分的newCalendar
		activity.newCalendar = DateUtil
				.parseDate(date);
		// 早于可查询的最早日期，则恢复之前的日期
		if (activity.newCalendar.getTimeInMillis() < activity.newCalendar1
				.getTimeInMillis()) {

			// Both bounds are inclusive: a date equal to newCalendar1 or newCalendar2 falls
			// through to the reload branch.
			activity.newCalendar = selectCalendar;
			DeviceUtil.showToast(activity, "只能查詢進6天的資訊！");

			// 将选中的日期与今日比较，如果大于今日，则不能查询
		} else if (activity.newCalendar.getTimeInMillis() > activity.newCalendar2
				.getTimeInMillis()) {

			activity.newCalendar = selectCalendar;
			DeviceUtil.showToast(activity, "您還查看不到以後的資訊！");

		} else {
			activity.ly_listView.removeAllViews();
			activity.initData();// 重新加载数据
		}
	}

}
