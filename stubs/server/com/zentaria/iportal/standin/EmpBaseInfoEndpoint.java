/*
 * Stand-in for the app's portal server (test code, not part of the app): GEBI, an employee's base
 * info (ServiceUrls.gebiUrl, read by ApiService.getEmpBaseInfo).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/**
 * s4 = E(employee number or account). Answers every field ApiService.getEmpBaseInfo reads: the
 * user's base-info fields, InYears (whole years from InDate to today), EmpNO, MobileTEL (the
 * user's phone), IsOK, Msg and SERVER_IP. An unknown employee gets IsOK 0, a message, and
 * empty fields.
 */
final class EmpBaseInfoEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part0Frame/PersonalInfo.svc/GEBI";

	/** The reply's fields that come from the user's base info in the data file. */
	static final String[] INFO_KEYS = { "Address", "AssiName", "AssiNotes", "AssiTel", "Commitee", "DeptName",
			"Education", "EmpName", "ForeinType", "ForTypeID", "GroupEmail", "HeadShip", "InDate",
			"LiveStatus", "MainCountry", "MainWorkFactory", "OfficeTEL", "OutType", "PostLevel", "PostRank",
			"ShortNO" };

	private static final DateTimeFormatter IN_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	private final PortalData data;
	private final String serverIp;

	EmpBaseInfoEndpoint(PortalData data, String serverIp) {
		this.data = data;
		this.serverIp = serverIp;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			for (String key : INFO_KEYS) {
				result.put(key, user == null ? "" : user.info(key));
			}
			result.put("InYears", user == null ? "" : String.valueOf(
					Period.between(LocalDate.parse(user.info("InDate"), IN_DATE), LocalDate.now()).getYears()));
			result.put("EmpNO", user == null ? "" : user.getEmpNo());
			result.put("MobileTEL", user == null ? "" : user.getPhone());
			result.put("IsOK", user == null ? "0" : "1");
			result.put("Msg", user == null ? "查無此員工。" : "");
		}
		result.put("SERVER_IP", serverIp);
		return Json.object().put("GetEmpBaseInfoResult", result);
	}
}
