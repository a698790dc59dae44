/*
 * Stand-in for the app's portal server (test code, not part of the app): OLF, an operation on a
 * leave form; the app sends the cancel (ServiceUrls.vacateCancelUrl, from AtyVacateTrack).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(form code), s5 = E(operation: "1358" cancel), s6 = E(employee number), s7 = E(reason),
 * s8 = E(the node the app acts from, "1342"). Cancels the employee's form while it waits for its
 * signer: IsOK 1; IsOK 0 with the reason otherwise.
 */
final class CancelLeaveEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/LeaveFormWS.svc/OLF";

	private final HrData hr;

	CancelLeaveEndpoint(HrData hr) {
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		HrData.Leave leave = hr.leave(request.secret("s4"));
		String operation = request.secret("s5");
		String empNo = request.secret("s6");
		String reason = request.secret("s7");
		request.secret("s8");
		Json result = Json.object();
		if (!"1358".equals(operation)) {
			result.put("IsOK", "0").put("Msg", "未知的操作：" + operation + "。");
		} else if (leave == null || !leave.empNo.equalsIgnoreCase(empNo)) {
			result.put("IsOK", "0").put("Msg", "查無您的這張請假單。");
		} else if (!"簽核中".equals(leave.status)) {
			result.put("IsOK", "0").put("Msg", "只有簽核中的表單可以取消。");
		} else {
			hr.cancel(leave, reason);
			result.put("IsOK", "1").put("Msg", "");
		}
		return Json.object().put("OptLeaveFormResult", result);
	}
}
