/*
 * Stand-in for the app's portal server (test code, not part of the app): GRM, the arena's stages
 * and their holders (ServiceUrls.grmUrl, read by ApiService.getRingMain).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * s4 = E(employee number), s5 = "3" (the arena), s6 = the first row wanted (from 1). Answers up to
 * pageSize stages from that row: the stage, its holder (number, name, department, level, rate of
 * games won), the holder's score and time, the days the holder has held it and the rate of
 * challenges the holder won. Past the last stage IsOK is 2; an unknown employee gets IsOK 0.
 */
final class RingMainEndpoint implements Endpoint {

	static final String PATH = "appframe/Part5/HappyTime.svc/GRM";

	private final PortalData data;
	private final HappyTimeData happy;

	RingMainEndpoint(PortalData data, HappyTimeData happy) {
		this.data = data;
		this.happy = happy;
	}

	@Override
	public Json answer(Request request) {
		int start;
		try {
			start = Integer.parseInt(request.plain("s6"));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("s6 is no row number: " + request.plain("s6"));
		}
		Json result = Json.object();
		Json rows = Json.array();
		synchronized (data) {
			User user = data.user(request.secret("s4"));
			synchronized (happy) {
				List<HappyTimeData.Stage> stages = new ArrayList<HappyTimeData.Stage>(happy.stages.values());
				if (user == null) {
					result.put("IsOK", "0").put("Msg", "查無此員工。");
				} else if (start < 1 || start > stages.size()) {
					result.put("IsOK", "2").put("Msg", "沒有更多關卡了。");
				} else {
					result.put("IsOK", "1").put("Msg", "");
					for (HappyTimeData.Stage stage : stages.subList(start - 1,
							Math.min(stages.size(), start - 1 + happy.pageSize))) {
						User holder = data.user(stage.holder);
						HappyTimeData.Arena arena = happy.arena(stage.holder);
						rows.add(Json.object().put("type_id", stage.typeId).put("type_name", stage.name)
								.put("user_no", stage.holder).put("user_name", holder.info("EmpName"))
								.put("level", String.valueOf(arena.level)).put("head_pic_url", "")
								.put("best_score", String.valueOf(stage.score))
								.put("win_days", String.valueOf(ChronoUnit.DAYS.between(stage.since, LocalDate.now())))
								.put("win_rate", HappyTimeData.percent(arena.wins, arena.games))
								.put("user_dept", holder.info("DeptName"))
								.put("game_time", String.valueOf(stage.seconds))
								.put("challenge_win_rate", HappyTimeData.percent(stage.defended, stage.challenges)));
					}
				}
			}
		}
		result.put("ringclass_list", rows);
		return Json.object().put("GetRingMainResult", result);
	}
}
