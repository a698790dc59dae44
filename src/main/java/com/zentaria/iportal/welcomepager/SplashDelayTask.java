/*
 * Sleeps 1.5 seconds on the running thread, then reuses the given intent to open AtyWelcomePager
 * from the pager and finishes the pager.
 */
package com.zentaria.iportal.welcomepager;

import android.content.Intent;

class SplashDelayTask implements Runnable {

	private final Intent intent;
	final WelcomeFirstPager pager;

	SplashDelayTask(final WelcomeFirstPager pager, final Intent intent) {
		this.pager = pager;
		this.intent = intent;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1500);
			// 进入动画界面
			intent.setClass(pager, AtyWelcomePager.class);
			pager.startActivity(intent);
			pager.finish();
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
}
