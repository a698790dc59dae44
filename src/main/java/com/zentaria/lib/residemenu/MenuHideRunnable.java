package com.zentaria.lib.residemenu;

import android.view.View;

/**
 * Runs at the end of the close animation: the menu column leaves the screen once the content
 * covers it again.
 */
class MenuHideRunnable implements Runnable {
	final ResideMenu menu;

	MenuHideRunnable(ResideMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {
		if (!menu.isOpened()) {
			menu.menuView.setVisibility(View.GONE);
		}
	}
}
