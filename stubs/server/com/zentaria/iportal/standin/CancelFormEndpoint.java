/*
 * Stand-in for the app's portal server (test code, not part of the app): CFFI, the applicant's
 * cancelling of a form in progress (ServiceUrls.cffiUrl, from AtyAllFormTrack).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(form number), s5 = E(form type), s6 = E(reason), s7 = E(applicant's employee number).
 * A form in progress of that type filed by that applicant is cancelled with the reason (it leaves
 * every signer's list and closes): IsOK 1. Otherwise IsOK 0 with a message.
 */
final class CancelFormEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/CFFI";

	private final PortalData data;

	CancelFormEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		String reason = request.secret("s6");
		String applicant = request.secret("s7");
		OfficeData office = data.office();
		String problem = null;
		synchronized (office) {
			OfficeData.Doc doc = office.doc(request.secret("s4"));
			if (doc == null || !doc.form.id.equals(request.secret("s5")) || !doc.applicant.equalsIgnoreCase(applicant)) {
				problem = "查無此表單";
			} else if (office.step(doc, doc.root) >= doc.route.size()) {
				problem = "表單已結案，不能取消";
			} else if (reason.trim().isEmpty()) {
				problem = "請填寫取消原因";
			} else {
				doc.cancelled = true;
				doc.reason = reason;
				office.log(doc, applicant, "取消");
			}
		}
		Json result = Json.object().put("IsOK", problem == null ? "1" : "0").put("Msg", problem == null ? "" : problem);
		return Json.object().put("CancelFrmFormInfoResult", result);
	}
}
