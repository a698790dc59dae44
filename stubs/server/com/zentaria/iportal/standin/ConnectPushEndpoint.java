/*
 * Stand-in for the app's portal server (test code, not part of the app): CPSCOM, the app
 * registers its device for the user's pushes (ServiceUrls.cpscomUrl, from AtyMain's VerifyTask).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = 3, s5 = E(employee number), s6 = E(device unique id), s7 = ANDROID. From now on the pushes
 * for the user go to the push client of this device: IsOK 1. An unknown user: IsOK 0.
 */
final class ConnectPushEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/CPSCOM";

	private final PortalData data;

	ConnectPushEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s5"));
		String device = request.secret("s6");
		Json result = Json.object();
		if (user == null || device == null || device.isEmpty()) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else {
			data.connectPush(user, device);
			result.put("IsOK", "1").put("Msg", "");
		}
		return Json.object().put("ConnectPushServerCOMResult", result);
	}
}
