/*
 * Stand-in for the app's portal server (test code, not part of the app): SNPWDNCOM, a new
 * password set with a one-time code (ServiceUrls.snpwdnUrl, from AtyForgetPwdNext).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(account), s5 = E(new password), s6 = app id, s7 = message id, s8 = network type, s9 =
 * E(code), s10 = "Android", s11 = E(IMEI), s12..s15 = E(model, OS version, app version, token).
 * With the right unused code the password is replaced (it is no longer an initial one), the code
 * is used up and the login is recorded on the device: IsOK 1. Otherwise IsOK 0.
 */
final class NewPasswordEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/SNPWDNCOM";

	private final PortalData data;

	NewPasswordEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			PortalData.Sms sms = data.message(request.plain("s7"));
			if (user == null || sms == null || !sms.matches(user, request.secret("s9"))) {
				result.put("IsOK", "0").put("Msg", "動態密碼不正確或已使用過。");
			} else {
				sms.used = true;
				user.password = request.secret("s5");
				user.initialPassword = false;
				data.recordLogin(user, request.secret("s11"));
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("SetNewPWDNewCOMResult", result);
	}
}
