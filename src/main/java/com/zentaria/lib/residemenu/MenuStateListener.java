package com.zentaria.lib.residemenu;

/**
 * Told when the ResideMenu has opened or closed.
 */
public interface MenuStateListener {

	void onMenuOpened();

	void onMenuClosed();
}
