/*
 * Stand-in for the app's portal server (test code, not part of the app): GGID, the gates an
 * employee may pass, filtered, by page (ServiceUrls.ggidUrl, asked from AtyEntranceGuard).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * s4 = E(employee number), s5, s6, s7 = E(area codes, statuses N/Y, BU codes; each comma separated,
 * "" for all), s8 = E(text the gate or floor contains, "" for any), s9 = E(page, from 1). Pages of
 * PAGE_SIZE gates: IsOK 1 with TotalPages, TotalRecords and GuardInfoDetail (Floor, Gate,
 * EffectDate, GateStatus: 有效 or 禁用); IsOK 2 when no gate matches or the page is past the last.
 */
final class GuardDetailEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GGID";
	static final int PAGE_SIZE = 5;

	private final HrData hr;

	GuardDetailEndpoint(HrData hr) {
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		String empNo = request.secret("s4");
		List<String> areas = codes(request.secret("s5"));
		List<String> statuses = codes(request.secret("s6"));
		List<String> bus = codes(request.secret("s7"));
		String text = request.secret("s8");
		int page = page(request.secret("s9"));
		List<String[]> found = new ArrayList<String[]>();
		for (String[] gate : hr.numbered(empNo, "gate")) {
			if ((areas.isEmpty() || areas.contains(gate[0])) && (statuses.isEmpty() || statuses.contains(gate[5]))
					&& (bus.isEmpty() || bus.contains(gate[1])) && (gate[2].contains(text) || gate[3].contains(text))) {
				found.add(gate);
			}
		}
		int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		Json rows = Json.array();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
			String[] gate = found.get(i);
			rows.add(Json.object().put("Floor", gate[2]).put("Gate", gate[3]).put("EffectDate", gate[4])
					.put("GateStatus", "N".equals(gate[5]) ? "有效" : "禁用"));
		}
		Json result = Json.object().put("IsOK", page <= pages ? "1" : "2")
				.put("Msg", found.isEmpty() ? "沒有符合的門禁。" : page <= pages ? "" : "沒有第" + page + "頁。")
				.put("TotalPages", Integer.toString(pages)).put("TotalRecords", Integer.toString(found.size()));
		return Json.object().put("GetGuardInfoDetailResult", result.put("GuardInfoDetail", rows));
	}

	static List<String> codes(String list) {
		return list.isEmpty() ? List.of() : Arrays.asList(list.split(","));
	}

	/** The page asked for, from 1. */
	static int page(String page) {
		try {
			int number = Integer.parseInt(page);
			if (number >= 1) {
				return number;
			}
		} catch (NumberFormatException e) {
			// answered below
		}
		throw new IllegalArgumentException("the page must be a number from 1: " + page);
	}
}
