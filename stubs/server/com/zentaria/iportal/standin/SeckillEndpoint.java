/*
 * Stand-in for the app's portal server (test code, not part of the app): AS of the limited spike,
 * grabbing one (ServiceUrls.rnlUrl, asked by ApiService.actionSeckill).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = E(employee number), s5 = E(spike id). An open spike with stock left gives the employee one:
 * its stock goes down and a gift record waits to be collected (IsOK 1). A spike already grabbed
 * answers IsOK 2; one unknown, not started or sold out IsOK 0, each with its message.
 */
final class SeckillEndpoint implements Endpoint {

	static final String PATH = "appframe/KanaiPraise/LimitedSpike.svc/AS";

	private final PortalData users;
	private final PrizeData prizes;

	SeckillEndpoint(PortalData users, PrizeData prizes) {
		this.users = users;
		this.prizes = prizes;
	}

	@Override
	public Json answer(Request request) {
		String isOk;
		String msg;
		synchronized (prizes) {
			User user = users.user(request.secret("s4"));
			String id = request.secret("s5");
			String[] spike = null;
			for (String[] row : prizes.spikes) {
				if (row[LimitedSpikeEndpoint.ID].equals(id)) {
					spike = row;
				}
			}
			if (user == null) {
				isOk = "0";
				msg = "查無此員工。";
			} else if (spike == null) {
				isOk = "0";
				msg = "查無此秒殺商品。";
			} else if (!"1".equals(spike[LimitedSpikeEndpoint.OPEN])) {
				isOk = "0";
				msg = "秒殺尚未開始。";
			} else if ("0".equals(spike[LimitedSpikeEndpoint.LEFT])) {
				isOk = "0";
				msg = "已搶完。";
			} else if (grabbed(prizes.account(user), id)) {
				isOk = "2";
				msg = "您已經搶到一份了。";
			} else {
				spike[LimitedSpikeEndpoint.LEFT] = String.valueOf(Integer.parseInt(spike[LimitedSpikeEndpoint.LEFT]) - 1);
				prizes.account(user).gifts.add(0, new String[] { prizes.nextGiftId(), id,
						spike[LimitedSpikeEndpoint.NAME], spike[LimitedSpikeEndpoint.GIFT], PrizeData.now(), "0", "",
						spike[LimitedSpikeEndpoint.PLACE], spike[LimitedSpikeEndpoint.PICTURE] });
				isOk = "1";
				msg = "恭喜搶到！領取方式請看秒殺記錄。";
			}
		}
		return Json.object().put("ActionSeckillResult", Json.object().put("IsOK", isOk).put("Msg", msg));
	}

	private static boolean grabbed(PrizeData.Account account, String spikeId) {
		for (String[] gift : account.gifts) {
			if (gift[ActivityLogEndpoint.SPIKE].equals(spikeId)) {
				return true;
			}
		}
		return false;
	}
}
