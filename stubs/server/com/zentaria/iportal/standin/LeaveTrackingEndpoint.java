/*
 * Stand-in for the app's portal server (test code, not part of the app): FLFT, one of an
 * employee's leave forms with its sign steps (ServiceUrls.flftUrl, asked from AtyVacateTrack).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = E(the start, yyyy/MM/dd HH:mm, of the form on screen; "" for
 * none), s6 = E("" for that form, "PRE" or "NEXT" for the one starting before or after it). With
 * no form on screen it answers the form starting last. IsOK 1 with FormCode, FormStatus, LeaveType
 * (the type names of the offline tables), StartTime, EndTime, LeaveHours, DeputyName, LeaveReason and
 * LeaveSignLog (ROUTE_DESC, OPT_TIME, ROUTE_FLAG: 1 done, 0 waiting, -1 not reached); IsOK 3 when
 * there is no form before or after; IsOK 2 when the employee has no leave form.
 */
final class LeaveTrackingEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/FLFT";

	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;

	LeaveTrackingEndpoint(PortalData data, OfflineData offline, HrData hr) {
		this.data = data;
		this.offline = offline;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String shown = request.secret("s5");
		String page = request.secret("s6");
		List<HrData.Leave> leaves = user == null ? List.of() : hr.leaves(user.getEmpNo());
		int at = leaves.size() - 1;
		if (!shown.isEmpty()) {
			for (int i = 0; i < leaves.size(); i++) {
				if (leaves.get(i).start.format(HrData.TIME).equals(shown)) {
					at = i + ("PRE".equals(page) ? -1 : "NEXT".equals(page) ? 1 : 0);
				}
			}
		}
		Json result = Json.object();
		if (leaves.isEmpty()) {
			return Json.object().put("FrmLeaveFormTrackingResult", result.put("IsOK", "2").put("Msg", "您沒有請假單。"));
		}
		if (at < 0 || at >= leaves.size()) {
			return Json.object().put("FrmLeaveFormTrackingResult",
					result.put("IsOK", "3").put("Msg", at < 0 ? "這已經是您的第一張請假單。" : "這已經是您的最後一張請假單。"));
		}
		HrData.Leave leave = leaves.get(at);
		StringBuilder deputies = new StringBuilder();
		for (String[] deputy : leave.deputies) {
			deputies.append(deputies.length() == 0 ? "" : ",").append(deputy[1]);
		}
		boolean signed = "簽核完成".equals(leave.status);
		boolean cancelled = "已取消".equals(leave.status);
		Json log = Json.array().add(step("申請人：" + user.info("EmpName"), leave.filed.format(HrData.TIME), "1"));
		if (cancelled) {
			log.add(step("已取消：" + leave.cancelReason, leave.cancelled.format(HrData.TIME), "1"));
		}
		log.add(step((signed ? "已簽核：" : "待簽核：") + leave.signer, "", signed ? "1" : cancelled ? "-1" : "0"));
		log.add(step("人資歸檔", "", signed ? "1" : "-1"));
		result.put("IsOK", "1").put("Msg", "").put("FormCode", leave.code).put("FormStatus", leave.status)
				.put("LeaveType", typeName(leave)).put("StartTime", leave.start.format(HrData.TIME))
				.put("EndTime", leave.end.format(HrData.TIME)).put("LeaveHours", LeaveBaseInfoEndpoint.hours(leave.hours))
				.put("DeputyName", deputies.toString()).put("LeaveReason", leave.reason).put("LeaveSignLog", log);
		return Json.object().put("FrmLeaveFormTrackingResult", result);
	}

	private static Json step(String description, String time, String flag) {
		return Json.object().put("ROUTE_DESC", description).put("OPT_TIME", time).put("ROUTE_FLAG", flag);
	}

	/** The main type's name, and the sub type's after it when there is one. */
	private String typeName(HrData.Leave leave) {
		String name = leave.mainType;
		for (List<String> row : offline.rows("F")) {
			if (row.get(0).equals(leave.mainType)) {
				name = row.get(1);
			}
		}
		for (List<String> row : offline.rows("H")) {
			if (row.get(1).equals(leave.mainType) && row.get(2).equals(leave.subType)) {
				name += " / " + row.get(3);
			}
		}
		return name;
	}
}
