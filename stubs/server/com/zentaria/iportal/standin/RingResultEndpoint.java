/*
 * Stand-in for the app's portal server (test code, not part of the app): GRR, the end of a PK
 * against a stage holder (ServiceUrls.grrUrl, read by ApiService.getRingResult).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * s4 = E(employee number), s5 = "3" (the arena), s6 = the seconds taken, s7 = E(the answers, each
 * "question id:answer id;"), s8 = the stage's type id, s9 and s10 = the right answers and the
 * questions as the app counted them (the server counts them itself from s7). The score is the sum
 * of the answers' scores. The challenger wins with a higher score than the holder's, or the same
 * score in less time: the challenger becomes the holder and wins the stage's prize (result true,
 * num and reward_type); otherwise the holder has defended the stage (result false). Either way
 * the challenger's arena record counts the game. An unknown employee or stage, or an answer not of
 * the stage's questions, gets IsOK 0.
 */
final class RingResultEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GRR";

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

	private final PortalData data;
	private final HappyTimeData happy;

	RingResultEndpoint(PortalData data, HappyTimeData happy) {
		this.data = data;
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s4"));
		String answers = request.secret("s7");
		int seconds;
		try {
			seconds = Integer.parseInt(request.plain("s6"));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("s6 is no number of seconds: " + request.plain("s6"));
		}
		Json result = Json.object();
		boolean won = false;
		String num = "0";
		String rewardType = "";
		synchronized (happy) {
			HappyTimeData.Stage stage = happy.stages.get(request.plain("s8"));
			int score = 0;
			int right = 0;
			int answered = 0;
			boolean known = stage != null && answers != null;
			if (known) {
				for (String pair : answers.split(";")) {
					if (pair.isEmpty()) {
						continue;
					}
					HappyTimeData.Answer answer = answer(stage.test, pair);
					if (answer == null) {
						known = false;
						break;
					}
					answered++;
					score += answer.score;
					right += answer.score > 0 ? 1 : 0;
				}
			}
			if (user == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else if (!known) {
				result.put("IsOK", "0").put("Msg", stage == null ? "查無此關卡。" : "答案與此關卡不符。");
			} else {
				won = score > stage.score || (score == stage.score && seconds < stage.seconds);
				HappyTimeData.Arena arena = happy.arena(user.getEmpNo());
				arena.games++;
				arena.score += score;
				arena.right += right;
				arena.answered += answered;
				arena.level = Math.min(15, 1 + arena.score / 50);
				if (won) {
					arena.wins++;
					stage.holder = user.getEmpNo();
					stage.score = score;
					stage.seconds = seconds;
					stage.since = LocalDate.now();
					stage.challenges = 0;
					stage.defended = 0;
					HappyTimeData.Prize prize = new HappyTimeData.Prize();
					prize.what = stage.prize;
					prize.count = stage.prizes;
					prize.from = "智慧擂台：" + stage.name;
					prize.time = LocalDateTime.now().format(TIME);
					happy.prizes(user.getEmpNo()).add(prize);
					num = stage.prizes;
					rewardType = stage.prize;
				} else {
					stage.challenges++;
					stage.defended++;
				}
				result.put("IsOK", "1").put("Msg", "");
			}
		}
		result.put("result", won ? "true" : "false").put("num", num).put("reward_pic", "").put("reward_type", rewardType);
		return Json.object().put("GetRingResultResult", result);
	}

	/** The answer "question id:answer id" names, or null when it is not one of the test's. */
	private static HappyTimeData.Answer answer(HappyTimeData.Test test, String pair) {
		String[] ids = pair.split(":", 2);
		for (HappyTimeData.Question question : test.questions) {
			if (ids.length == 2 && question.id.equals(ids[0])) {
				for (HappyTimeData.Answer answer : question.answers) {
					if (answer.id.equals(ids[1])) {
						return answer;
					}
				}
			}
		}
		return null;
	}
}
