/*
 * Background task that asks the API for an auto-login check on the user key. It reports to the
 * pager's handler with GET_SUCCESS carrying the result, or GET_ERROR when the call returns null.
 */
package com.zentaria.iportal.welcomepager;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

class PageDataLoader implements Runnable {

	private final ApiService loader;
	private final String userKey;
	final AtyWelcomePager pager;

	PageDataLoader(final AtyWelcomePager pager, final ApiService loader, final String userKey) {
		this.pager = pager;
		this.loader = loader;
		this.userKey = userKey;
	}

	@Override
	public void run() {
		CommonResult result;
		result = loader.autoLoginCheck(userKey);
		if (result != null) {
			pager.handler.sendMessage(pager.handler.obtainMessage(AtyWelcomePager.GET_SUCCESS,
					result));
		} else { // 数据登录未返回

			pager.handler.sendEmptyMessage(AtyWelcomePager.GET_ERROR);
		}

	}
}
