/*
 * Stand-in for the app's portal server (test code, not part of the app): CPWDCOM, a password
 * change (ServiceUrls.cpwdUrl, from AtyModifyPassword).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(old password), s6 = E(new password), s7 = app id. IsOK 1 and
 * the password changes when the old one is right and the new one differs from it; otherwise
 * IsOK 0 with the reason.
 */
final class ChangePasswordEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/CPWDCOM";

	private final PortalData data;

	ChangePasswordEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			String oldPassword = request.secret("s5");
			String newPassword = request.secret("s6");
			if (user == null || user.password.isEmpty() || !user.password.equals(oldPassword)) {
				result.put("IsOK", "0").put("Msg", "舊密碼不正確。");
			} else if (newPassword.equals(oldPassword)) {
				result.put("IsOK", "0").put("Msg", "新密碼不能與舊密碼相同。");
			} else {
				user.password = newPassword;
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("ChangePWDCOMResult", result);
	}
}
