/*
 * Stand-in for the app's portal server (test code, not part of the app): ILD, a deputy added to a
 * leave form just sent (ServiceUrls.ildUrl, from AtyVacateSubmit).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(form code), s6 = E(the deputy's employee number), s7 = E(the
 * text the app keeps with the deputy). Adds the deputy, with the name the server holds, to the
 * employee's form: IsOK 1; IsOK 0 with the reason when the form is not the employee's or no such
 * other employee exists.
 */
final class LeaveDeputyEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/ILD";

	private final PortalData data;
	private final HrData hr;

	LeaveDeputyEndpoint(PortalData data, HrData hr) {
		this.data = data;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		HrData.Leave leave = hr.leave(request.secret("s5"));
		User deputy = data.user(request.secret("s6"));
		String text = request.secret("s7");
		Json result = Json.object();
		if (user == null || leave == null || !leave.empNo.equals(user.getEmpNo())) {
			result.put("IsOK", "0").put("Msg", "查無您的這張請假單。");
		} else if (deputy == null || deputy == user) {
			result.put("IsOK", "0").put("Msg", "查無此代理人（代理人須為其他員工）。");
		} else {
			hr.addDeputy(leave, deputy.getEmpNo(), deputy.info("EmpName"), text);
			result.put("IsOK", "1").put("Msg", "");
		}
		return Json.object().put("InsertLeaveDeputyResult", result);
	}
}
