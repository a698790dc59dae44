/*
 * Stand-in for the app's portal server (test code, not part of the app): CKLNCOM, the login with
 * account and password (ServiceUrls.cklnUrl, sent by AtyLogin).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(account), s5 = E(password), s6 = "Android", s7 = E(IMEI), s8 = E(model), s9 = E(OS
 * version), s10 = E(app version), s11 = E(token). A wrong account or password answers IsOK 0.
 * A right one records the login on the device (its IMEI) and answers IsOK 1 when the password is
 * the initial one, which the user must replace, else 2.
 */
final class KouLingLoginEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/CKLNCOM";

	private final PortalData data;

	KouLingLoginEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			String password = request.secret("s5");
			if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
				result.put("IsOK", "0").put("Msg", "帳號或密碼錯誤。");
			} else {
				data.recordLogin(user, request.secret("s7"));
				result.put("IsOK", user.initialPassword ? "1" : "2").put("Msg", "");
			}
		}
		return Json.object().put("CheckKouLingNewCOMResult", result);
	}
}
