/*
 * Stand-in for the app's portal server (test code, not part of the app): GEGE, the passes an
 * employee was refused in a year, by page (ServiceUrls.gegeUrl, asked from AtyEntranceException).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * s4 = E(employee number), s5 = E(year), s6 = E(page, from 1). Latest first, in pages of
 * GuardDetailEndpoint.PAGE_SIZE: IsOK 1 with TotalPages, TotalRecords, GuardExceptionTotal (Title:
 * a gate, Value: its refusals in the year) and GuardExceptionDetail (Floor, GateCentryName,
 * CardTime); IsOK 2 when the year has none or the page is past the last.
 */
final class GuardExceptionEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GEGE";

	private final HrData hr;

	GuardExceptionEndpoint(HrData hr) {
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		String empNo = request.secret("s4");
		String year = request.secret("s5");
		int page = GuardDetailEndpoint.page(request.secret("s6"));
		List<String[]> found = new ArrayList<String[]>();
		Map<String, Integer> byGate = new LinkedHashMap<String, Integer>();
		for (String[] refusal : hr.numbered(empNo, "exception")) {
			if (refusal[0].startsWith(year + "/")) {
				found.add(refusal);
			}
		}
		found.sort(Comparator.comparing((String[] refusal) -> refusal[0]).reversed());
		for (String[] refusal : found) {
			byGate.merge(refusal[2], 1, Integer::sum);
		}
		int size = GuardDetailEndpoint.PAGE_SIZE;
		int pages = (found.size() + size - 1) / size;
		Json totals = Json.array();
		for (Map.Entry<String, Integer> gate : byGate.entrySet()) {
			totals.add(Json.object().put("Title", gate.getKey()).put("Value", gate.getValue().toString()));
		}
		Json rows = Json.array();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			rows.add(Json.object().put("Floor", found.get(i)[1]).put("GateCentryName", found.get(i)[2])
					.put("CardTime", found.get(i)[0]));
		}
		Json result = Json.object().put("IsOK", page <= pages ? "1" : "2")
				.put("Msg", found.isEmpty() ? year + "年沒有被拒絕通行的記錄。" : page <= pages ? "" : "沒有第" + page + "頁。")
				.put("TotalPages", Integer.toString(pages)).put("TotalRecords", Integer.toString(found.size()));
		return Json.object().put("GetEntranceGuardExceptionResult",
				result.put("GuardExceptionTotal", totals).put("GuardExceptionDetail", rows));
	}
}
