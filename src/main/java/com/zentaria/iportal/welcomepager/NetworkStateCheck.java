/*
 * Runnable that reads the pager's current network state and saves it through SettingsStore, with
 * the pager passed as the first argument.
 */
package com.zentaria.iportal.welcomepager;

import com.zentaria.iportal.app.SettingsStore;

class NetworkStateCheck implements Runnable {

	final WelcomeFirstPager pager;

	NetworkStateCheck(final WelcomeFirstPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		SettingsStore.setNetworkState(pager, pager.getNetworkstate());
	}
}
