/*
 * Stand-in for the app's portal server (test code, not part of the app): GLS, the limited spikes
 * (ServiceUrls.glsUrl, read by ApiService.getLimitedSpike).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number). Answers every spike with its stock; ActivityStatus is 0 (not started)
 * or 1 (open) as the data file says, and 2 (over) once none is left.
 */
final class LimitedSpikeEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/LimitedSpike.svc/GLS";

	/** Fields of a spike row. */
	static final int ID = 0, NAME = 1, DETAIL = 2, PICTURE = 3, MAX = 4, LEFT = 5, OPEN = 6, GIFT = 7, PLACE = 8;

	private final PortalData users;
	private final PrizeData prizes;

	LimitedSpikeEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object();
		Json spikes = Json.array();
		synchronized (prizes) {
			if (users.user(request.secret("s4")) == null) {
				result.put("IsOK", "0").put("Msg", "查無此員工。");
			} else {
				for (String[] spike : prizes.spikes) {
					spikes.add(Json.object().put("ActivityID", spike[ID]).put("ActivityName", spike[NAME])
							.put("ActivityDetail", spike[DETAIL])
							.put("ActivityStatus", "0".equals(spike[LEFT]) ? "2" : spike[OPEN])
							.put("ActivityURL", prizes.picture(spike[PICTURE])).put("MaxNum", spike[MAX])
							.put("RestNum", spike[LEFT]));
				}
				result.put("IsOK", prizes.spikes.isEmpty() ? "2" : "1").put("Msg", "");
			}
		}
		return Json.object().put("GetLimitedSpikeResult", result.put("SpikeList", spikes));
	}
}
