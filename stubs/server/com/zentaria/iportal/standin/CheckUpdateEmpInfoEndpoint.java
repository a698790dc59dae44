/*
 * Stand-in for the app's portal server (test code, not part of the app): CUEI, the first step of
 * a change to the user's contact info (ServiceUrls.cueiUrl, from AtyUserInfoModify).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(extension), s6 = E(mobile phone), s7 = E(short number), s8 =
 * E(e-mail), s9 = E(device id). With the phone unchanged the other fields are saved at once: IsOK
 * 3. A new phone must be proven first: a code goes to it by text message and IsOK holds the
 * message's id, Msg the text the app shows (UpdateEmpInfoNewEndpoint saves). An unknown employee
 * answers IsOK 0.
 */
final class CheckUpdateEmpInfoEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/CUEI";

	private final PortalData data;

	CheckUpdateEmpInfoEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			String phone = request.secret("s6");
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (phone.equals(user.phone)) {
				UpdateEmpInfoNewEndpoint.save(user, request);
				result.put("IsOK", "3").put("Msg", "您的聯絡資料已儲存。");
			} else {
				PortalData.Sms sms = data.sendCode(user, phone);
				result.put("IsOK", sms.id).put("Msg", "驗證碼已發送至" + phone + "。");
			}
		}
		return Json.object().put("CheckUpdateEmpInfoResult", result);
	}
}
