/*
 * Stand-in for the app's portal server (test code, not part of the app): the workflow GEBI, an
 * employee's number and name (ServiceUrls.gebiWorkflowUrl, asked from AgentLookupTask).
 */
package com.zentaria.iportal.standin;

/**
 * The employee number is the last segment of the path, sent plain. The reply has no wrapper:
 * {IsOK, Msg, EmpNO, EmpName}; IsOK 0 with empty fields for an unknown number.
 */
final class EmpInfoEndpoint implements Endpoint {

	/** Registered by this prefix: the path goes on with the employee number. */
	static final String PATH = "workflow/Workflow/CommonWS.svc/GEBI/3/PZFRAME/ECCBC87E4B/";

	private final PortalData data;

	EmpInfoEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.path().substring(request.path().lastIndexOf('/') + 1));
		return Json.object().put("IsOK", user == null ? "0" : "1").put("Msg", user == null ? "查無此員工。" : "")
				.put("EmpNO", user == null ? "" : user.getEmpNo()).put("EmpName", user == null ? "" : user.info("EmpName"));
	}
}
