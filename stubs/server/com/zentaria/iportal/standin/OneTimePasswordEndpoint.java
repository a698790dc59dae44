/*
 * Stand-in for the app's portal server (test code, not part of the app): GOTPCOM, a one-time code
 * sent by text message (ServiceUrls.gotpUrl, for the dynamic-code login and the forgotten
 * password).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(account). Sends a new code to the user's phone (PortalData keeps it) and answers IsOK 1
 * with the message's id in NextAction; an account without a phone answers IsOK 0.
 */
final class OneTimePasswordEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/GOTPCOM";

	private final PortalData data;

	OneTimePasswordEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null || user.phone.isEmpty()) {
				result.put("IsOK", "0").put("Msg", "此帳號沒有登記手機號碼。").put("NextAction", "");
			} else {
				PortalData.Sms sms = data.sendCode(user, user.phone);
				String phone = user.phone;
				result.put("IsOK", "1")
						.put("Msg", "動態密碼已發送至" + phone.substring(0, 4) + "***"
								+ phone.substring(phone.length() - 3) + "。")
						.put("NextAction", sms.id);
			}
		}
		return Json.object().put("GetOneTimePSWCOMResult", result);
	}
}
