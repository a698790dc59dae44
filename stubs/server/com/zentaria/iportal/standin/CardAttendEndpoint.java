/*
 * Stand-in for the app's portal server (test code, not part of the app): GCA, an employee's
 * attendance and card records of a day (ServiceUrls.gcaUrl, asked from AtyAttendance).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * s4 = E(employee number), s5 = E(the day, yyyy/MM/dd), s6 = E(the device's time of asking). IsOK 1
 * with RESULT_FLAG (-1 abnormal), Attend_Result, HWT_CODE (the shift), HWT_DETAIL (hours worked)
 * and CARD_DETAIL (Card_TIME, CARD_POSITION), Msg saying when there is no card record; IsOK 2 when
 * the day has no attendance; 0 for an unknown employee.
 */
final class CardAttendEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part2SelfQuery/SelfQuery.svc/GCA";

	private final PortalData data;
	private final HrData hr;

	CardAttendEndpoint(PortalData data, HrData hr) {
		this.data = data;
		this.hr = hr;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		LocalDate day;
		try {
			day = LocalDate.parse(request.secret("s5"), HrData.DAY);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s5 must be yyyy/MM/dd", e);
		}
		request.secret("s6");
		String[] f = user == null ? null : hr.onDay(user.getEmpNo(), "cards", day);
		Json result = Json.object();
		Json cards = Json.array();
		if (f == null) {
			result.put("IsOK", user == null ? "0" : "2")
					.put("Msg", user == null ? "查無此員工。" : "查無" + day.format(HrData.DAY) + "的出勤記錄。")
					.put("RESULT_FLAG", "").put("Attend_Result", "").put("HWT_CODE", "").put("HWT_DETAIL", "");
		} else {
			for (String card : f[4].isEmpty() ? new String[0] : f[4].split(";")) {
				String[] at = card.split("@");
				cards.add(Json.object().put("Card_TIME", at[0]).put("CARD_POSITION", at[1]));
			}
			result.put("IsOK", "1").put("Msg", f[4].isEmpty() ? "當天沒有刷卡記錄。" : "")
					.put("RESULT_FLAG", f[0]).put("Attend_Result", f[1]).put("HWT_CODE", f[2]).put("HWT_DETAIL", f[3]);
		}
		return Json.object().put("GetFrmCardAttendResult", result.put("CARD_DETAIL", cards));
	}
}
