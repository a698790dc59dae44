/*
 * Stand-in for the app's portal server (test code, not part of the app): ALCCOM, the auto-login
 * check of a device (ServiceUrls.alcUrl, asked from AtyWelcomePager).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = the device's unique id, s5 = app id, s6 = its Android ID, both ids encrypted. A device
 * that a user has logged in from (PortalData.userOnDevice) answers IsOK 1 with that user's
 * employee number in Msg; any other device answers IsOK -1.
 */
final class AutoLoginCheckEndpoint implements Endpoint {

	static final String PATH = "appframe/APPAccountCOM.svc/ALCCOM";

	private final PortalData data;

	AutoLoginCheckEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.userOnDevice(request.secret("s4"), request.secret("s6"));
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "-1").put("Msg", "此設備沒有已登入的用戶。");
		} else {
			result.put("IsOK", "1").put("Msg", user.getEmpNo());
		}
		return Json.object().put("AutoLoginCheckCOMResult", result);
	}
}
