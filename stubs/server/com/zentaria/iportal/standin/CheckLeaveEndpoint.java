/*
 * Stand-in for the app's portal server (test code, not part of the app): CLI, whether a leave of
 * the chosen main and sub type may be asked for (ServiceUrls.cliUrl, asked from AtyVacateType).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.util.List;

/**
 * s4 = E(employee number), s5 = E(main type), s6 = E(sub type, "" when the main type has none).
 * IsOK 1 when the type is open to the employee (the offline tables' main types of the employee's
 * ForTypeID or of everyone, and one of its sub types when it has any); 0 with the reason when not;
 * 2 when it is annual leave and none is left this year.
 */
final class CheckLeaveEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/CLI";

	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;

	CheckLeaveEndpoint(PortalData data, OfflineData offline, HrData hr) {
		this.data = data;
		this.offline = offline;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String mainType = request.secret("s5");
		String problem = typeProblem(user, offline, mainType, request.secret("s6"));
		Json result = Json.object();
		if (problem != null) {
			result.put("IsOK", "0").put("Msg", problem);
		} else if ("01".equals(mainType) && annualDaysLeft(hr, user.getEmpNo()) <= 0) {
			result.put("IsOK", "2").put("Msg", "今年的年假已用完。");
		} else {
			result.put("IsOK", "1").put("Msg", "");
		}
		return Json.object().put("CheckLeaveInfoResult", result);
	}

	/** Why the employee may not ask for this type, or null when he may. */
	static String typeProblem(User user, OfflineData offline, String mainType, String subType) {
		if (user == null) {
			return "查無此員工。";
		}
		String factory = user.info("ForTypeID");
		boolean open = false;
		for (List<String> row : offline.rows("F")) {
			open |= row.get(0).equals(mainType) && (row.get(3).isEmpty() || row.get(3).equals(factory));
		}
		if (!open) {
			return "您不能申請此假別。";
		}
		boolean hasSubTypes = false;
		boolean subOpen = false;
		for (List<String> row : offline.rows("H")) {
			if (row.get(1).equals(mainType) && (row.get(0).isEmpty() || row.get(0).equals(factory))) {
				hasSubTypes = true;
				subOpen |= row.get(2).equals(subType);
			}
		}
		if (hasSubTypes ? !subOpen : !subType.isEmpty()) {
			return "請選擇此假別的子類別。";
		}
		return null;
	}

	/** The annual leave days left this year: a year's days less those taken. */
	static double annualDaysLeft(HrData hr, String empNo) {
		String[] annual = hr.fields(empNo + ".annual");
		return Double.parseDouble(annual[0]) - Double.parseDouble(annual[1])
				- hr.takenHours(empNo, "01", LocalDate.now().getYear()) / 8;
	}
}
