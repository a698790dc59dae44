/*
 * Stand-in for the app's portal server (test code, not part of the app): IAECOM, a crash report of
 * the app (ServiceUrls.iaecomUrl, sent by the app's CrashHandler when the user picks Report).
 */
package com.zentaria.iportal.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * s4..s11 = E(employee number), E(app version), E(phone model), E(phone number), E(file of the
 * crash), E(platform), E(OS version), E(message and stack trace); s12 = 1. Stores the report in
 * the data under the names below and answers IsOK 1.
 */
final class AppExceptionEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/IAECOM";

	static final String[] FIELDS = { "EmpNo", "AppVersion", "Model", "Tel", "FileName", "Platform", "OsVersion",
			"Exception" };

	private final PortalData data;

	AppExceptionEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Map<String, String> report = new LinkedHashMap<String, String>();
		for (int i = 0; i < FIELDS.length; i++) {
			report.put(FIELDS[i], request.secret("s" + (i + 4)));
		}
		data.addAppException(report);
		return Json.object().put("InsertAPPExceptionCOMResult",
				Json.object().put("IsOK", "1").put("Msg", "錯誤報告已收到。"));
	}
}
