/*
 * Stand-in for the app's portal server (test code, not part of the app): FOFT, the forms a user filed
 * that are still on their route (ServiceUrls.foftUrl, the left tab of AtyAllFormTrack).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). IsOK 1 with each form in progress (FORM_NAME, FORM_TYPE_ID; BaseFormInfo:
 * applicant, form number, issue time; FormSignLog: the filing (ROUTE_FLAG -1), each step done (0),
 * the signer it waits for (1) and those after (2)), or IsOK 0 when there is none.
 */
final class OngoingTrackingEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/FOFT";

	private final PortalData data;

	OngoingTrackingEndpoint(PortalData data) {
		this.data = data;
	}

	private static Json pair(String title, String value) {
		return Json.object().put("Title", title).put("Value", value);
	}

	private static Json step(String time, String what, String flag) {
		return Json.object().put("OPT_TIME", time).put("ROUTE_DESC", what).put("ROUTE_FLAG", flag);
	}

	@Override
	public Json answer(Request request) {
		String applicant = request.secret("s4");
		OfficeData office = data.office();
		Json forms = Json.array();
		int count = 0;
		synchronized (office) {
			for (OfficeData.Doc doc : office.filedBy(applicant)) {
				int at = office.step(doc, doc.root);
				if (at >= doc.route.size()) {
					continue;
				}
				String name = OfficeData.name(data, doc.applicant);
				Json log = Json.array().add(step(doc.issued, name + " 申請", "-1"));
				for (String[] done : doc.log) {
					log.add(step(done[2], OfficeData.name(data, done[0]) + " " + done[1], "0"));
				}
				for (int i = at; i < doc.route.size(); i++) {
					log.add(step("", "待 " + OfficeData.name(data, doc.route.get(i)) + " 簽核", i == at ? "1" : "2"));
				}
				forms.add(Json.object().put("FORM_NAME", doc.form.name).put("FORM_TYPE_ID", doc.form.id)
						.put("BaseFormInfo", Json.array().add(pair("申請人:", name)).add(pair("表單編號:", doc.id()))
								.add(pair("發單時間:", doc.issued)))
						.put("FormSignLog", log));
				count++;
			}
		}
		Json result = Json.object().put("IsOK", count == 0 ? "0" : "1").put("Msg", count == 0 ? "目前沒有進行中的表單" : "");
		return Json.object().put("FrmOngoingFormTrackingResult", result.put("FrmOngoingFormTracking", forms));
	}
}
