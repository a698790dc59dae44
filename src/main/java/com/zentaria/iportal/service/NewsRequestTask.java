package com.zentaria.iportal.service;

import android.content.Intent;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.FormSignDataResult;

/**
 * Fetches the user's news (badge counts and the news line) and sends them to the open screens by
 * the requestNewsAction broadcast, extra "APPNEWS_BEAN".
 */
class NewsRequestTask implements Runnable {
	final IportalService service;

	NewsRequestTask(IportalService service) {
		this.service = service;
	}

	@Override
	public void run() {
		FormSignDataResult news = new ApiService().getAppNews();
		if (news != null) {
			service.sendBroadcast(new Intent("com.zentaria.iportal.requestNewsAction").putExtra("APPNEWS_BEAN", news));
		}
	}
}
