/*
 * Stand-in for the app's portal server (test code, not part of the app): GWSL, the forms of one
 * type that wait for the signer, with their lines (ServiceUrls.gwslUrl).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = E(form type). Answers IsOK 1, the batch (form type and signer) and
 * one FormContentList entry per waiting form: its summary (SignMain, the form number first), its
 * table title (RowID = form number) and the lines that wait (KeyID = line key, RowID = form
 * number). IsOK 0 when none wait, 2 for an unknown form type.
 */
final class WaitSignListEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GWSL";

	private final PortalData data;

	WaitSignListEndpoint(PortalData data) {
		this.data = data;
	}

	static String batch(String formId, String signer) {
		return formId + "-" + signer;
	}

	static Json cells(String prefix, List<String> values) {
		Json row = Json.object();
		for (int i = 0; i < values.size(); i++) {
			row.put(prefix + (i + 1), values.get(i));
		}
		return row;
	}

	@Override
	public Json answer(Request request) {
		String signer = request.secret("s4");
		String formId = request.secret("s5");
		OfficeData office = data.office();
		Json result = Json.object();
		Json contents = Json.array();
		synchronized (office) {
			OfficeData.FormType form = office.form(formId);
			List<OfficeData.Doc> docs = form == null ? null : office.waitingDocs(signer, formId);
			String batch = batch(formId, signer);
			result.put("IsOK", form == null ? "2" : docs.isEmpty() ? "0" : "1");
			result.put("Msg", form == null ? "查無此表單類別" : docs.isEmpty() ? "目前沒有待簽核的" + form.name : "");
			result.put("BatchID", batch);
			for (OfficeData.Doc doc : docs == null ? List.<OfficeData.Doc>of() : docs) {
				Json main = Json.array().add(Json.object().put("Title", "單號").put("Color", "").put("Content", doc.id()));
				main.add(Json.object().put("Title", "申請人").put("Color", "").put("Content",
						OfficeData.name(data, doc.applicant)));
				for (String[] line : doc.main) {
					main.add(Json.object().put("Title", line[0]).put("Color", "").put("Content", line[1]));
				}
				Json title = cells("Title", form.columns).put("RowID", doc.id()).put("Color", "")
						.put("BatchID", batch).put("KeyID", "");
				Json rows = Json.array();
				for (OfficeData.Item line : office.waitingParts(doc, doc.root, signer)) {
					Json row = Json.object().put("BatchID", batch).put("KeyID", line.key).put("RowID", doc.id())
							.put("Color", "");
					for (int i = 0; i < line.values.size(); i++) {
						row.put("Value" + (i + 1), Json.array().add(Json.object().put("Value", line.values.get(i))
								.put("Color", "")));
					}
					rows.add(row);
				}
				contents.add(Json.object().put("Column", String.valueOf(form.columns.size())).put("SignMain", main)
						.put("SignTableTitle", Json.array().add(title)).put("SignTableValue", rows));
			}
		}
		return Json.object().put("GetWaitSignListResult", result.put("FormContentList", contents));
	}
}
