/*
 * Stand-in for the app's portal server (test code, not part of the app): UPSCOM, the check of a
 * one-time code (ServiceUrls.upsUrl, from the dynamic-code login and the forgotten password).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = the message id (NextAction of GOTPCOM), s5 = E(code), s6 = network type, s7 = E(account).
 * IsOK 1 when that message went to this account's phone with this code and the code is still
 * unused, else 0. The code stays valid for setting the new password (SNPWDNCOM).
 */
final class PasswordStatusEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/UPSCOM";

	private final PortalData data;

	PasswordStatusEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			PortalData.Sms sms = data.message(request.plain("s4"));
			User user = data.user(request.secret("s7"));
			if (sms == null || user == null || !sms.matches(user, request.secret("s5"))) {
				result.put("IsOK", "0").put("Msg", "動態密碼不正確。");
			} else {
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("UpdatePSWStatusCOMResult", result);
	}
}
