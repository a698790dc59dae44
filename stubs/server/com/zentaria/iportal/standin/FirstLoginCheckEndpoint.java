/*
 * Stand-in for the app's portal server (test code, not part of the app): CFLCOM, how an account
 * signs in (ServiceUrls.cflUrl, asked by AtyLogin once the captcha is typed).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = app id, s5 = E(account). IsOK 1: the user has a password and signs in with it; 2: the
 * user has none yet and signs in with a one-time code sent by SMS; 0: no such account, with a
 * message.
 */
final class FirstLoginCheckEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/CFLCOM";

	private final PortalData data;

	FirstLoginCheckEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s5"));
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此帳號。");
			} else if (user.password.isEmpty()) {
				result.put("IsOK", "2").put("Msg", "請以發送到手機的動態密碼登入。");
			} else {
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("CheckIsFirstLoginResult", result);
	}
}
