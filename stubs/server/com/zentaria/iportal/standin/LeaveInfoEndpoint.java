/*
 * Stand-in for the app's portal server (test code, not part of the app): GLI, an employee's leave
 * balances and a month's leave (ServiceUrls.gliUrl, asked from AtyLeaveRecords).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Objects;

/**
 * s4 = E(employee number), s5 = E(a day of the month, yyyy/MM/dd). Balances in days for the year:
 * REST (annual: the data file's days and those taken before, plus annual leave forms), BUFA
 * (make-up) and LIU (carried over) from the data file. Hours in the month of the forms not
 * cancelled: LEAVE_THOURS all, REST_YHOURS annual (01), NOSA_YHOURS personal (02, unpaid),
 * SICK_YHOURS sick (03); BUFA_YHOURS, LIU_YHOURS from the data file and TX_THOURS (time off) their
 * sum. FrmLeaveRecord: the month's forms. IsOK 1 (all 0 for an employee the data file gives no
 * balances); 0 for an unknown employee.
 */
final class LeaveInfoEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part2SelfQuery/SelfQuery.svc/GLI";

	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;

	LeaveInfoEndpoint(PortalData data, OfflineData offline, HrData hr) {
		this.data = data;
		this.offline = offline;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		YearMonth month;
		try {
			month = YearMonth.from(LocalDate.parse(request.secret("s5"), DateTimeFormatter.ofPattern("yyyy/MM/dd")));
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s5 must be yyyy/MM/dd", e);
		}
		Json result = Json.object();
		Json rows = Json.array();
		if (user == null) {
			return Json.object().put("GetLeaveInfoResult", result.put("IsOK", "0").put("Msg", "查無此員工。")
					.put("FrmLeaveRecord", rows));
		}
		String empNo = user.getEmpNo();
		double all = 0;
		double[] byType = new double[4];
		for (HrData.Leave leave : hr.leaves(empNo)) {
			if (YearMonth.from(leave.start).equals(month)) {
				rows.add(Json.object().put("Leave_Type", typeName(leave.mainType))
						.put("Leave_Hours", LeaveBaseInfoEndpoint.hours(leave.hours))
						.put("Start_Time", leave.start.format(HrData.TIME)).put("End_Time", leave.end.format(HrData.TIME))
						.put("Form_Status", leave.status).put("Leave_Reason", leave.reason));
				if (!"已取消".equals(leave.status)) {
					all += leave.hours;
					int type = "01".equals(leave.mainType) ? 1 : "02".equals(leave.mainType) ? 2 : "03".equals(leave.mainType) ? 3 : 0;
					byType[type] += leave.hours;
				}
			}
		}
		String[] none = { "0", "0", "0" };
		String[] annual = Objects.requireNonNullElse(hr.fields(empNo + ".annual"), none);
		double annualTaken = Double.parseDouble(annual[1]) + hr.takenHours(empNo, "01", month.getYear()) / 8;
		String[] makeUp = Objects.requireNonNullElse(hr.fields(empNo + ".makeUp"), none);
		String[] carried = Objects.requireNonNullElse(hr.fields(empNo + ".carried"), none);
		result.put("IsOK", "1").put("Msg", "").put("LEAVE_THOURS", LeaveBaseInfoEndpoint.hours(all))
				.put("TX_THOURS", LeaveBaseInfoEndpoint.hours(Double.parseDouble(makeUp[2]) + Double.parseDouble(carried[2])))
				.put("REST_YHOURS", LeaveBaseInfoEndpoint.hours(byType[1])).put("BUFA_YHOURS", makeUp[2])
				.put("LIU_YHOURS", carried[2]).put("SICK_YHOURS", LeaveBaseInfoEndpoint.hours(byType[3]))
				.put("NOSA_YHOURS", LeaveBaseInfoEndpoint.hours(byType[2]));
		balance(result, "REST", Double.parseDouble(annual[0]), annualTaken);
		balance(result, "BUFA", Double.parseDouble(makeUp[0]), Double.parseDouble(makeUp[1]));
		balance(result, "LIU", Double.parseDouble(carried[0]), Double.parseDouble(carried[1]));
		return Json.object().put("GetLeaveInfoResult", result.put("FrmLeaveRecord", rows));
	}

	private static void balance(Json result, String kind, double days, double taken) {
		result.put(kind + "_ALLDAY", LeaveBaseInfoEndpoint.hours(days)).put(kind + "_LEAVEDAY", LeaveBaseInfoEndpoint.hours(taken))
				.put(kind + "_REMAINDAY", LeaveBaseInfoEndpoint.hours(days - taken));
	}

	private String typeName(String mainType) {
		for (List<String> row : offline.rows("F")) {
			if (row.get(0).equals(mainType)) {
				return row.get(1);
			}
		}
		return mainType;
	}
}
