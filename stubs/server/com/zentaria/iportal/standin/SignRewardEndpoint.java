/*
 * Stand-in for the app's portal server (test code, not part of the app): SRCOM, a user signs the
 * page the main screen asked for with the sign-in password (ServiceUrls.srcomUrl, from AtyMain's
 * PasswordVerifyDialog).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = 3, s6 = E(password). With the user's password the page is signed
 * and no longer asked for: IsOK 1. An unknown user or another password: IsOK 0.
 */
final class SignRewardEndpoint implements Endpoint {

	static final String PATH = "appframe/APPFrameCOM.svc/SRCOM";

	private final PortalData data;
	private final MainScreenData screen;

	SignRewardEndpoint(PortalData data, MainScreenData screen) {
		this.data = data;
		this.screen = screen;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			String password = request.secret("s6");
			if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
				result.put("IsOK", "0").put("Msg", "密碼不正確。");
			} else {
				screen.signed(user.getEmpNo());
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("SignRewardResult", result);
	}
}
