/*
 * Stand-in for the app's portal server (test code, not part of the app): CFNPWCOM, the user's own
 * password set in place of the initial one (ServiceUrls.cfnpwUrl, from AtySetPassword).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(new password), s6 = E(""), s7 = app id, s8 = E(device id), s9 =
 * E(model), s10 = E(unique id), s11 = E(the initial password the user logged in with). When s11
 * is the user's initial password it is replaced by s5: IsOK 1. Otherwise IsOK 0.
 */
final class SetPasswordEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/CFNPWCOM";

	private final PortalData data;

	SetPasswordEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null || !user.initialPassword || !user.password.equals(request.secret("s11"))) {
				result.put("IsOK", "0").put("Msg", "初始密碼不正確或已變更。");
			} else {
				user.password = request.secret("s5");
				user.initialPassword = false;
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("SetPWDCOMResult", result);
	}
}
