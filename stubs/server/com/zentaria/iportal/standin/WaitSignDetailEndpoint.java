/*
 * Stand-in for the app's portal server (test code, not part of the app): GWSD, the entries of one
 * line of a form that wait for the signer, by page (ServiceUrls.gwsdUrl).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s6 = E(form type), s7 = E(batch), s8 = E(form number), s9 = E(line
 * key), s10 = E(page, from 1). Answers IsOK 1 with PAGE_SIZE entries of that page (KeyID = entry
 * key, RowID = form number, the line's values as DetailInfo), the column titles, TotalRecords and
 * TotalPages. IsOK 0 when no entry waits or past the last page, 2 for an unknown form or line.
 */
final class WaitSignDetailEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GWSD";
	static final int PAGE_SIZE = 3;

	private final PortalData data;

	WaitSignDetailEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		String signer = request.secret("s4");
		String formId = request.secret("s6");
		String batch = request.secret("s7");
		OfficeData office = data.office();
		Json result = Json.object();
		synchronized (office) {
			OfficeData.Doc doc = office.doc(request.secret("s8"));
			OfficeData.Item line = doc == null || !doc.form.id.equals(formId) ? null : office.find(doc.root, request.secret("s9"));
			List<OfficeData.Item> entries = line == null ? null : office.waitingParts(doc, line, signer);
			int pages = entries == null ? 0 : (entries.size() + PAGE_SIZE - 1) / PAGE_SIZE;
			int page = Integer.parseInt(request.secret("s10"));
			if (line == null) {
				result.put("IsOK", "2").put("Msg", "查無此表單");
			} else if (page < 1 || page > pages) {
				result.put("IsOK", "0").put("Msg", pages == 0 ? "沒有待簽核的明細" : "沒有更多資料了");
			} else {
				result.put("IsOK", "1").put("Msg", "");
			}
			result.put("BatchID", batch).put("SubmitUrl", "");
			if (page >= 1 && page <= pages) {
				result.put("Columns", String.valueOf(doc.form.entryColumns.size()));
				result.put("TotalRecords", String.valueOf(entries.size())).put("TotalPages", String.valueOf(pages));
				result.put("SignTableTitle", Json.array().add(WaitSignListEndpoint.cells("Title", doc.form.entryColumns)
						.put("Color", "").put("RowID", doc.id()).put("KeyID", line.key).put("BatchID", batch)));
				Json info = Json.array();
				for (int i = 0; i < line.values.size(); i++) {
					info.add(Json.object().put("Title", doc.form.columns.get(i)).put("Value", line.values.get(i)));
				}
				Json rows = Json.array();
				for (OfficeData.Item entry : entries.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, entries.size()))) {
					Json row = Json.object().put("BatchID", batch).put("KeyID", entry.key).put("Color", "")
							.put("RowID", doc.id());
					for (int i = 0; i < entry.values.size(); i++) {
						row.put("Value" + (i + 1), Json.array().add(Json.object().put("Value", entry.values.get(i))
								.put("Color", "")));
					}
					rows.add(row.put("DetailInfo", info));
				}
				result.put("SignTableValue", rows);
			}
		}
		return Json.object().put("GetWaitSignDetailResult", result);
	}
}
