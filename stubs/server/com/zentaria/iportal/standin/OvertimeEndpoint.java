/*
 * Stand-in for the app's portal server (test code, not part of the app): GOT, an employee's
 * overtime of a day (ServiceUrls.gotUrl, asked from AtyOvertimeWorkingRecords).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * s4 = E(employee number), s5 = E(the day, yyyy/MM/dd). IsOK 1 with G1..G3 and PRE_G1..PRE_G3 (the
 * overtime hours of each type in the day's month and the month before) and the day's overtime:
 * START_TIME, END_TIME (yyyy/MM/dd HH:mm), OT_HOURS, OT_TYPE, OT_STATUS, OT_REASON, SALARY_FLAG (0
 * paid), all "" when there was none; IsOK 0 for an unknown employee.
 */
final class OvertimeEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part2SelfQuery/SelfQuery.svc/GOT";

	private final PortalData data;
	private final HrData hr;

	OvertimeEndpoint(PortalData data, HrData hr) {
		this.data = data;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		LocalDate day;
		try {
			day = LocalDate.parse(request.secret("s5"), HrData.DAY);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s5 must be yyyy/MM/dd", e);
		}
		Json result = Json.object();
		if (user == null) {
			return Json.object().put("GetFrmOverTimeResult", result.put("IsOK", "0").put("Msg", "查無此員工。"));
		}
		double[] hours = new double[6];
		YearMonth month = YearMonth.from(day);
		for (Map.Entry<LocalDate, String[]> overtime : hr.days(user.getEmpNo(), "overtime").entrySet()) {
			YearMonth when = YearMonth.from(overtime.getKey());
			int type = overtime.getValue()[3].charAt(1) - '1';
			if (when.equals(month)) {
				hours[type] += Double.parseDouble(overtime.getValue()[2]);
			} else if (when.equals(month.minusMonths(1))) {
				hours[3 + type] += Double.parseDouble(overtime.getValue()[2]);
			}
		}
		result.put("IsOK", "1").put("Msg", "");
		for (int i = 0; i < 3; i++) {
			result.put("G" + (i + 1), LeaveBaseInfoEndpoint.hours(hours[i]))
					.put("PRE_G" + (i + 1), LeaveBaseInfoEndpoint.hours(hours[3 + i]));
		}
		String[] f = hr.onDay(user.getEmpNo(), "overtime", day);
		String date = day.format(HrData.DAY) + " ";
		result.put("START_TIME", f == null ? "" : date + f[0]).put("END_TIME", f == null ? "" : date + f[1])
				.put("OT_HOURS", f == null ? "" : f[2]).put("OT_TYPE", f == null ? "" : f[3])
				.put("OT_STATUS", f == null ? "" : f[4]).put("OT_REASON", f == null ? "" : f[5])
				.put("SALARY_FLAG", f == null ? "" : f[6]);
		return Json.object().put("GetFrmOverTimeResult", result);
	}
}
