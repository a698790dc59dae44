/*
 * Stand-in for the app's portal server (test code, not part of the app): OFS, signing or returning
 * forms (ServiceUrls.ofsUrl, sent by AtyFormDetail and AtyFormDetailList).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * s4 = E(employee number), s5 = E(form type), s6 = E(batch), s9 = E(1341 sign | 1344 return),
 * s10 = E(comment), s11 = E(P1 | P2). P1 (a form type's table): s7 = E(form numbers), s8 = E(line
 * keys), comma separated; the lines named are acted on, and each form named without any of its
 * lines named is acted on whole; both empty: every form of the batch. P2 (a line's entries): s7 =
 * E(form number), s8 = E(entry keys). Only what waits for the signer is acted on: signing moves it
 * to the next signer of the route, returning takes it off the route; each form touched logs it.
 * IsOK 1 when something was acted on, 0 when nothing waited or a return has no comment, 2 for a
 * wrong batch or action.
 */
final class FormSignEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/OFS";
	static final String SIGN = "1341";
	static final String RETURN = "1344";

	private final PortalData data;

	FormSignEndpoint(PortalData data) {
		this.data = data;
	}

	private static List<String> ids(String commaSeparated) {
		List<String> ids = new ArrayList<String>();
		for (String id : commaSeparated.split(",")) {
			if (!id.trim().isEmpty()) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	@Override
	public Json answer(Request request) {
		String signer = request.secret("s4");
		String formId = request.secret("s5");
		String action = request.secret("s9");
		String comment = request.secret("s10");
		List<String> rows = ids(request.secret("s7"));
		List<String> keys = ids(request.secret("s8"));
		boolean detail = "P2".equals(request.secret("s11"));
		OfficeData office = data.office();
		Json result = Json.object();
		synchronized (office) {
			if (!WaitSignListEndpoint.batch(formId, signer).equals(request.secret("s6"))
					|| !(SIGN.equals(action) || RETURN.equals(action))) {
				return Json.object().put("OptFormSignResult", result.put("IsOK", "2").put("Msg", "簽核資料有誤"));
			}
			if (RETURN.equals(action) && comment.trim().isEmpty()) {
				return Json.object().put("OptFormSignResult", result.put("IsOK", "0").put("Msg", "請填寫退回意見"));
			}
			Map<OfficeData.Item, OfficeData.Doc> targets = new LinkedHashMap<OfficeData.Item, OfficeData.Doc>();
			List<OfficeData.Doc> docs = office.waitingDocs(signer, formId);
			if (detail) {
				docs.retainAll(Collections.singletonList(office.doc(rows.isEmpty() ? "" : rows.get(0))));
			}
			Set<OfficeData.Doc> named = new LinkedHashSet<OfficeData.Doc>();
			for (OfficeData.Doc doc : docs) {
				for (String key : keys) {
					OfficeData.Item item = office.find(doc.root, key);
					if (item != null && item != doc.root) {
						targets.put(item, doc);
						named.add(doc);
					}
				}
				if (!detail && (rows.isEmpty() && keys.isEmpty() || rows.contains(doc.id()) && !named.contains(doc))) {
					targets.put(doc.root, doc);
				}
			}
			Set<OfficeData.Doc> touched = new LinkedHashSet<OfficeData.Doc>();
			for (Map.Entry<OfficeData.Item, OfficeData.Doc> target : targets.entrySet()) {
				if (office.act(target.getValue(), target.getKey(), signer, SIGN.equals(action)) > 0) {
					touched.add(target.getValue());
				}
			}
			for (OfficeData.Doc doc : touched) {
				office.log(doc, signer, SIGN.equals(action) ? "簽核" : "退回：" + comment);
			}
			result.put("IsOK", touched.isEmpty() ? "0" : "1").put("Msg", touched.isEmpty() ? "所選表單已不在待簽核清單" : "");
		}
		return Json.object().put("OptFormSignResult", result);
	}
}
