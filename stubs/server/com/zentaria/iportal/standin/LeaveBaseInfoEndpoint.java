/*
 * Stand-in for the app's portal server (test code, not part of the app): GLBI, the hours of a leave
 * being filled in (ServiceUrls.vacateDaysOffUrl, asked from AtyVacateSubmit).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * s4 = E(employee number), s5 = E(main type), s6 = E(sub type), s7, s8 = E(start, end as
 * yyyy/MM/dd HH:mm:ss). IsOK 1 with LeaveHours (the working hours of the employee's shift between
 * them), SysHours (the hours of this main type taken this year), HAEA_CODE and HAEA_TIMES (the
 * shift's code and working hours); IsOK 0 with the reason when the end is not after the start or
 * no working hour lies between them.
 */
final class LeaveBaseInfoEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/GLBI";

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

	private final PortalData data;
	private final HrData hr;

	LeaveBaseInfoEndpoint(PortalData data, HrData hr) {
		this.data = data;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String mainType = request.secret("s5");
		request.secret("s6");
		LocalDateTime start;
		LocalDateTime end;
		try {
			start = LocalDateTime.parse(request.secret("s7"), TIME);
			end = LocalDateTime.parse(request.secret("s8"), TIME);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s7 and s8 must be yyyy/MM/dd HH:mm:ss", e);
		}
		Json result = Json.object();
		String problem = user == null ? "查無此員工。" : timeProblem(hr, user.getEmpNo(), start, end);
		if (problem != null) {
			result.put("IsOK", "0").put("Msg", problem).put("HAEA_CODE", "").put("HAEA_TIMES", "")
					.put("SysHours", "").put("LeaveHours", "");
		} else {
			String[] shift = hr.fields(user.getEmpNo() + ".shift");
			result.put("IsOK", "1").put("Msg", "").put("HAEA_CODE", shift[0]).put("HAEA_TIMES", shift[1])
					.put("SysHours", hours(hr.takenHours(user.getEmpNo(), mainType, start.getYear())))
					.put("LeaveHours", hours(hr.workHours(user.getEmpNo(), start, end)));
		}
		return Json.object().put("GetLeaveBaseInfoResult", result);
	}

	/** What is wrong with a leave from start to end, or null. */
	static String timeProblem(HrData hr, String empNo, LocalDateTime start, LocalDateTime end) {
		if (!end.isAfter(start)) {
			return "結束時間必須晚於開始時間。";
		}
		if (hr.workHours(empNo, start, end) == 0) {
			return "開始與結束時間之間沒有上班時段。";
		}
		return null;
	}

	/** Hours as the server writes them: 4, 7.5. */
	static String hours(double hours) {
		return hours == Math.rint(hours) ? Long.toString((long) hours) : Double.toString(hours);
	}
}
