/*
 * Stand-in for the app's portal server (test code, not part of the app): GDLCOM, the devices an
 * employee is logged in on (ServiceUrls.gdlUrl, from AtyLockDeviceSetting).
 */
package com.zentaria.iportal.standin;

import java.util.Map;

/**
 * s4 = E(employee number), s5 = app id. Answers an array, one entry per device: Pro1 = the device
 * (IMEI), Pro2 = the time of the last login there, IsOK 1. With no device (or no such employee)
 * the array holds one entry with IsOK 0 and a message.
 */
final class DeviceLockEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GDLCOM";

	private final PortalData data;

	DeviceLockEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json devices = Json.array();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			if (user == null || user.lastLogins.isEmpty()) {
				devices.add(Json.object().put("Pro1", "").put("Pro2", "").put("IsOK", "0")
						.put("Msg", "沒有已登入的設備。"));
			} else {
				for (Map.Entry<String, String> device : user.lastLogins.entrySet()) {
					devices.add(Json.object().put("Pro1", device.getKey()).put("Pro2", device.getValue())
							.put("IsOK", "1").put("Msg", ""));
				}
			}
		}
		return Json.object().put("GetDeviceLockCOMResult", devices);
	}
}
