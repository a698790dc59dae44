/*
 * Stand-in for the app's portal server (test code, not part of the app): GGIT, how many gates an
 * employee may and may not pass, by area and BU (ServiceUrls.ggitUrl, asked from AtyEntranceGuard).
 */
package com.zentaria.iportal.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * s4 = E(employee number). IsOK 1 with GuardInfoTotal, one element per area (Area: its name) with
 * GuardInfoTotalList, one per BU (BU: its name, ValidCount, InvalidCount: the gates valid and
 * disabled); IsOK 2 when the employee has no gate.
 */
final class GuardTotalEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GGIT";

	private final HrData hr;

	GuardTotalEndpoint(HrData hr) {
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		Map<String, Map<String, int[]>> areas = new LinkedHashMap<String, Map<String, int[]>>();
		for (String[] gate : hr.numbered(request.secret("s4"), "gate")) {
			int[] counts = areas.computeIfAbsent(gate[0], area -> new LinkedHashMap<String, int[]>())
					.computeIfAbsent(gate[1], bu -> new int[2]);
			counts["N".equals(gate[5]) ? 0 : 1]++;
		}
		Json rows = Json.array();
		for (Map.Entry<String, Map<String, int[]>> area : areas.entrySet()) {
			Json bus = Json.array();
			for (Map.Entry<String, int[]> bu : area.getValue().entrySet()) {
				bus.add(Json.object().put("BU", hr.name("bus", bu.getKey()))
						.put("ValidCount", Integer.toString(bu.getValue()[0]))
						.put("InvalidCount", Integer.toString(bu.getValue()[1])));
			}
			rows.add(Json.object().put("Area", hr.name("areas", area.getKey())).put("GuardInfoTotalList", bus));
		}
		Json result = Json.object().put("IsOK", areas.isEmpty() ? "2" : "1")
				.put("Msg", areas.isEmpty() ? "您沒有可通行的門禁。" : "");
		return Json.object().put("GetGuardInfoTotalResult", result.put("GuardInfoTotal", rows));
	}
}
