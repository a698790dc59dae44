/*
 * Stand-in for the app's portal server (test code, not part of the app): SCCOM, the user's
 * agreement to the service terms (ServiceUrls.scUrl, from AgreementDialog).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number or account), s5 = app id. Records that the user agreed: IsOK 1. An
 * unknown account answers IsOK 0.
 */
final class SignClauseEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/SCCOM";

	private final PortalData data;

	SignClauseEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此帳號。");
			} else {
				user.termsAgreed = true;
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("SignClauseCOMResult", result);
	}
}
