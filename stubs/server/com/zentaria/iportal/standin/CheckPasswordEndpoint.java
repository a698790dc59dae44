/*
 * Stand-in for the app's portal server (test code, not part of the app): CPCOM, the check of a
 * user's sign password before a leave form is sent (ServiceUrls.cpcomUrl).
 */
package com.zentaria.iportal.standin;

/** s4 = E(account), s5 = E(sign password), s6 = "3". IsOK 1 for the right password, else 0. */
final class CheckPasswordEndpoint implements Endpoint {

	static final String PATH = "APPFrame/APPAccountCOM.svc/CPCOM";

	private final PortalData data;

	CheckPasswordEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		boolean right = data.office().signPasswordIs(data.user(request.secret("s4")), request.secret("s5"));
		Json result = Json.object().put("IsOK", right ? "1" : "0").put("Msg", right ? "" : "口令密碼不正確");
		return Json.object().put("CheckPasswordResult", result);
	}
}
