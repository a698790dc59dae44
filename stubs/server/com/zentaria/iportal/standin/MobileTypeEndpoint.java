/*
 * Stand-in for the app's portal server (test code, not part of the app): CMTCOM, the check of an
 * account's mobile phone before a one-time code is sent (ServiceUrls.cmtUrl, POSTed by AuthApi).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(account). IsOK 1: the account has a mobile phone that takes text messages; 0: no such
 * account or no phone, with a message.
 */
final class MobileTypeEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/CMTCOM";

	private final PortalData data;

	MobileTypeEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null || user.phone.isEmpty()) {
				result.put("IsOK", "0").put("Msg", "此帳號沒有登記手機號碼。");
			} else {
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("CheckMobileTypeCOMResult", result);
	}
}
