/*
 * Stand-in for the app's portal server (test code, not part of the app): UEIN, the save of the
 * user's contact info with a new mobile phone (ServiceUrls.ueinUrl, from AtyUserInfoModify).
 */
package com.zentaria.iportal.standin;

/**
 * s4..s9 as CUEI, s10 = the id of the text message CUEI sent, s11 = E(the code in it). When that
 * unused message went to the new phone with this code, the extension, phone, short number and
 * e-mail are saved: IsOK 1. Otherwise IsOK 0.
 */
final class UpdateEmpInfoNewEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/UEIN";

	private final PortalData data;

	UpdateEmpInfoNewEndpoint(PortalData data) {
		this.data = data;
	}

	/** Saves the contact fields of a CUEI or UEIN request. */
	static void save(User user, Request request) {
		user.info.put("OfficeTEL", request.secret("s5"));
		user.phone = request.secret("s6");
		user.info.put("ShortNO", request.secret("s7"));
		user.info.put("GroupEmail", request.secret("s8"));
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			PortalData.Sms sms = data.message(request.plain("s10"));
			if (user == null || sms == null || !sms.matches(user, request.secret("s11"))
					|| !sms.phone.equals(request.secret("s6"))) {
				result.put("IsOK", "0").put("Msg", "輸入的驗證碼不正確。");
			} else {
				sms.used = true;
				save(user, request);
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		return Json.object().put("UpdateEmpInfoNewResult", result);
	}
}
