/*
 * Stand-in for the app's portal server (test code, not part of the app): SLF, a leave form sent
 * (ServiceUrls.vacateSubmitUrl, from AtyVacateSubmit after the sign password).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * s4 = E(employee number), s5, s6 = E(main type, sub type), s7..s10 = E(start date, start time,
 * end date, end time: yyyy/MM/dd, HH:mm), s11 = "Y" when deputies follow, else "N", s12 = E(reason),
 * s13 = the form book id. Files the form, waiting for the employee's assistant to sign, and answers
 * IsOK 1 with the form's code in Msg; IsOK 0 with the reason when the type is not open to the
 * employee, the times are wrong, the reason is empty or another of the employee's forms (not
 * cancelled) covers part of the time.
 */
final class SubmitLeaveEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/SLF";

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;

	SubmitLeaveEndpoint(PortalData data, OfflineData offline, HrData hr) {
		this.data = data;
		this.offline = offline;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String mainType = request.secret("s5");
		String subType = request.secret("s6");
		LocalDateTime start;
		LocalDateTime end;
		try {
			start = LocalDateTime.parse(request.secret("s7") + " " + request.secret("s8"), TIME);
			end = LocalDateTime.parse(request.secret("s9") + " " + request.secret("s10"), TIME);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s7..s10 must be yyyy/MM/dd and HH:mm", e);
		}
		request.plain("s11");
		String reason = request.secret("s12");
		request.plain("s13");
		String problem = CheckLeaveEndpoint.typeProblem(user, offline, mainType, subType);
		if (problem == null) {
			problem = LeaveBaseInfoEndpoint.timeProblem(hr, user.getEmpNo(), start, end);
		}
		if (problem == null && reason.trim().isEmpty()) {
			problem = "請填寫請假事由。";
		}
		if (problem == null) {
			for (HrData.Leave other : hr.leaves(user.getEmpNo())) {
				if (!"已取消".equals(other.status) && other.start.isBefore(end) && start.isBefore(other.end)) {
					problem = "此段時間與請假單" + other.code + "重疊。";
				}
			}
		}
		Json result = Json.object();
		if (problem != null) {
			result.put("IsOK", "0").put("Msg", problem);
		} else {
			HrData.Leave leave = hr.file(user.getEmpNo(), mainType, subType, start, end, reason, user.info("AssiName"));
			result.put("IsOK", "1").put("Msg", leave.code);
		}
		return Json.object().put("SubmitLeaveFormResult", result);
	}
}
