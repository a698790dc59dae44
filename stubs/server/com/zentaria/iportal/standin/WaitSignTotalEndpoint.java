/*
 * Stand-in for the app's portal server (test code, not part of the app): GWST, how many forms of
 * each type wait for the signer (ServiceUrls.gwstUrl).
 */
package com.zentaria.iportal.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * s4 = E(employee number), s5 = E(sign password). The right password answers IsOK 1 with the form
 * types that have forms waiting, by group (listDetail: TypeName, TypeDetail: FormID, FormName,
 * WaitNum), or IsOK 2 when none wait; a wrong one IsOK 0.
 */
final class WaitSignTotalEndpoint implements Endpoint {

	static final String PATH = "workflow/workflow/WorkFlow.svc/GWST";

	private final PortalData data;

	WaitSignTotalEndpoint(PortalData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		OfficeData office = data.office();
		Json result = Json.object();
		Json groups = Json.array();
		if (!office.signPasswordIs(user, request.secret("s5"))) {
			result.put("IsOK", "0").put("Msg", "口令密碼不正確");
		} else {
			Map<String, List<OfficeData.FormType>> byGroup = new LinkedHashMap<String, List<OfficeData.FormType>>();
			Map<OfficeData.FormType, Integer> counts = new LinkedHashMap<OfficeData.FormType, Integer>();
			for (OfficeData.Doc doc : office.waitingDocs(user.getEmpNo(), null)) {
				if (!counts.containsKey(doc.form)) {
					counts.put(doc.form, 0);
					byGroup.computeIfAbsent(doc.form.group, g -> new ArrayList<OfficeData.FormType>()).add(doc.form);
				}
				counts.put(doc.form, counts.get(doc.form) + 1);
			}
			for (Map.Entry<String, List<OfficeData.FormType>> group : byGroup.entrySet()) {
				Json forms = Json.array();
				for (OfficeData.FormType form : group.getValue()) {
					forms.add(Json.object().put("FormID", form.id).put("FormName", form.name)
							.put("WaitNum", String.valueOf(counts.get(form))));
				}
				groups.add(Json.object().put("TypeName", group.getKey()).put("TypeDetail", forms));
			}
			result.put("IsOK", counts.isEmpty() ? "2" : "1").put("Msg", counts.isEmpty() ? "目前沒有待簽核的表單" : "");
		}
		return Json.object().put("GetWaitSignTotalResult", result.put("listDetail", groups));
	}
}
