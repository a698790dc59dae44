/*
 * Stand-in for the app's portal server (test code, not part of the app): GRSCOM, when a user
 * confirmed the discipline rules (ServiceUrls.grscomUrl, asked from AtyViolateRecord).
 */
package com.zentaria.iportal.standin;

/** s4 = E(employee number), s5 = 3. IsOK 1 with the time in Msg, or IsOK 0 when not confirmed yet. */
final class RewardSignEndpoint implements Endpoint {

	static final String PATH = "appframe/APPFrameCOM.svc/GRSCOM";

	private final PortalData data;

	RewardSignEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		String signed = data.office().ruleSigned(request.secret("s4"));
		Json result = Json.object().put("IsOK", signed == null ? "0" : "1")
				.put("Msg", signed == null ? "尚未確認違紀處理規定" : signed);
		return Json.object().put("GetRewardSignResult", result);
	}
}
