/*
 * Stand-in for the app's portal server (test code, not part of the app): GTL, the questions of a
 * happy time test or arena stage (ServiceUrls.gtlUrl, read by ApiService.getTests).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = type id, s5 = stype, s6 = test id, or empty for the first test of that type and stype.
 * Answers the test's id, question count, seconds allowed and its questions, each with its answers
 * (text, order, id, score). No such test gives IsOK 0.
 */
final class TestsEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GTL";

	private final HappyTimeData happy;

	TestsEndpoint(HappyTimeData happy) {
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		String typeId = request.plain("s4");
		String stype = request.plain("s5");
		String testId = request.plain("s6");
		Json result = Json.object();
		Json topics = Json.array();
		synchronized (happy) {
			HappyTimeData.Test found = null;
			for (HappyTimeData.Test test : happy.tests.values()) {
				if (test.typeId.equals(typeId) && test.stype.equals(stype)
						&& (testId == null || testId.isEmpty() || test.id.equals(testId))) {
					found = test;
					break;
				}
			}
			if (found == null) {
				result.put("IsOK", "0").put("Msg", "查無此測試。").put("test_id", "").put("topic_qty", "0")
						.put("limit_seconds", "0");
			} else {
				result.put("IsOK", "1").put("Msg", "").put("test_id", found.id)
						.put("topic_qty", String.valueOf(found.questions.size())).put("limit_seconds", found.seconds);
				for (HappyTimeData.Question question : found.questions) {
					Json answers = Json.array();
					for (HappyTimeData.Answer answer : question.answers) {
						answers.add(Json.object().put("desc", answer.text).put("order", answer.order)
								.put("pic_url", "").put("score", String.valueOf(answer.score)).put("id", answer.id));
					}
					topics.add(Json.object().put("pic_url", "").put("title", question.title)
							.put("topic_id", question.id).put("answer_list", answers));
				}
			}
		}
		result.put("topic_list", topics);
		return Json.object().put("GetTestsResult", result);
	}
}
