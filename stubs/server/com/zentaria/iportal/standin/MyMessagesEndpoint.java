/*
 * Stand-in for the app's portal server (test code, not part of the app): GMMCOM, the questions a
 * user has sent to customer service and their answers (ServiceUrls.gmmUrl, read by AtyMyIdea).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/**
 * s4 = E(employee number), s5 = 3. Answers the user's questions, newest first: SUBJECT,
 * QUESTION_DATE, CONTENT, and STATUS 已回復 with ANSWER_DATE and ANSWER, or 未回復 with those
 * empty. No questions: IsOK 1 with a message and no rows; an unknown user IsOK 0.
 */
final class MyMessagesEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GMMCOM";

	private final PortalData data;
	private final ServiceDesk desk;

	MyMessagesEndpoint(PortalData data, ServiceDesk desk) {
		this.data = data;
		this.desk = desk;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		Json rows = Json.array();
		Json result = Json.object();
		if (user == null) {
			result.put("IsOK", "0").put("Msg", "查無此員工。");
		} else {
			List<ServiceDesk.Question> questions = desk.questions(user.getEmpNo());
			result.put("IsOK", "1").put("Msg", questions.isEmpty() ? "您還沒有提出任何意見。" : "");
			for (int i = questions.size() - 1; i >= 0; i--) {
				ServiceDesk.Question question = questions.get(i);
				boolean answered = !question.answerDate.isEmpty();
				rows.add(Json.object().put("ANSWER", question.answer).put("ANSWER_DATE", question.answerDate)
						.put("CONTENT", question.content).put("QUESTION_DATE", question.date)
						.put("STATUS", answered ? "已回復" : "未回復").put("SUBJECT", question.subject));
			}
		}
		return Json.object().put("GetMyMessageInfoCOMResult", result.put("MessageInfo", rows));
	}
}
