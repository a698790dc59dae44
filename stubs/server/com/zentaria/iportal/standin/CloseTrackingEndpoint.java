/*
 * Stand-in for the app's portal server (test code, not part of the app): FCFT, the forms a user filed
 * that are closed (ServiceUrls.fcftUrl, the right tab of AtyAllFormTrack).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). IsOK 1 with each closed form (approved, returned or cancelled):
 * FORM_NAME, FORM_TYPE_ID, MONTH (of its issue time) and CloseFormTracking (form number, issue
 * time, how it closed, the cancel reason); IsOK 0 when there is none.
 */
final class CloseTrackingEndpoint implements Endpoint {

	static final String PATH = "iPortalPZ/Part3MOffice/MoveOffice.svc/FCFT";

	private final PortalData data;

	CloseTrackingEndpoint(PortalData data) {
		this.data = data;
	}

	private static Json pair(String title, String value) {
		return Json.object().put("Title", title).put("Value", value);
	}

	@Override
	public Json answer(Request request) {
		OfficeData office = data.office();
		Json forms = Json.array();
		int count = 0;
		synchronized (office) {
			for (OfficeData.Doc doc : office.filedBy(request.secret("s4"))) {
				if (office.step(doc, doc.root) < doc.route.size()) {
					continue;
				}
				Json lines = Json.array().add(pair("表單編號:", doc.id())).add(pair("發單時間:", doc.issued))
						.add(pair("結案狀態:", doc.cancelled ? "已取消" : office.returned(doc.root) ? "已退回" : "已核准"));
				if (doc.cancelled) {
					lines.add(pair("取消原因:", doc.reason));
				}
				forms.add(Json.object().put("FORM_NAME", doc.form.name).put("FORM_TYPE_ID", doc.form.id)
						.put("MONTH", doc.issued.substring(0, 7)).put("CloseFormTracking", lines));
				count++;
			}
		}
		Json result = Json.object().put("IsOK", count == 0 ? "0" : "1").put("Msg", count == 0 ? "目前沒有已結案的表單" : "");
		return Json.object().put("FrmCloseFormTrackingResult", result.put("FrmCloseForm", forms));
	}
}
