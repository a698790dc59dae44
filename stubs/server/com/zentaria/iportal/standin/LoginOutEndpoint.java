/*
 * Stand-in for the app's portal server (test code, not part of the app): LOCOM, the logout
 * (ServiceUrls.loUrl, from AtySetting).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(device id: "version:..;model:..;platform:Android;MobileNo:..;
 * uuid:<unique id>"), s6 = app id. The device stops being the user's, so the next start asks for
 * a login: IsOK 1. An unknown user answers IsOK 0.
 */
final class LoginOutEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/LOCOM";

	private final PortalData data;

	LoginOutEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			String deviceId = request.secret("s5");
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				data.recordLogout(user, deviceId.substring(deviceId.indexOf("uuid:") + "uuid:".length()));
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("LoginOutCOMResult", result);
	}
}
