/*
 * Opens the main screen for P1020301, with the AtyMain extra set to an empty string. It checks the
 * title, the hidden network notice and the selected home tab, then switches to the notification
 * tab, opens settings, and opens the side menu to reach the user info screen. Screens.frames runs
 * after each step that changes the screen and before the next check reads it. Native graphics mode
 * lets Screens.shoot capture the open side menu.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The main screen as the lock screen, the first password and the user guide open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void mainScreenOpensWithItsBarsAndSideMenu() throws Exception {
		AtyMain main = Robolectric.buildActivity(AtyMain.class, new Intent(app, AtyMain.class).putExtra("AtyMain", ""))
				.setup().get();
		Screens.frames(main);
		assertEquals(app.getString(R.string.atymain_notification_title),
				((TextView) main.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.atymian_network_tv).getVisibility());
		// A tab shows it is selected by its text colour, which is compared with
		// tab_select_state_color.
		int selected = app.getResources().getColor(R.color.tab_select_state_color);
		assertEquals(selected, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());

		main.findViewById(R.id.ly_notifi).performClick();
		Screens.frames(main);
		FragmentManager fragments = main.getSupportFragmentManager();
		// The notification tab hides the home fragment instead of removing it, so both can still
		// be found by id.
		assertFalse(fragments.findFragmentById(R.id.frg_notification).isHidden());
		assertTrue(fragments.findFragmentById(R.id.frg_home).isHidden());
		assertEquals(selected, ((TextView) main.findViewById(R.id.tv_notifi)).getCurrentTextColor());

		main.findViewById(R.id.btn_setting).performClick();
		assertEquals(AtySetting.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());

		main.findViewById(R.id.title_bar_left_menu).performClick();
		Screens.frames(main);
		// The side menu must be open before resideMenuInfo is clicked, since that view belongs to
		// the menu.
		assertTrue(main.getResideMenu().isOpened());
		Screens.shoot(main, "main-side-menu");
		main.resideMenuInfo.performClick();
		// nextStarted is given a limit of 2 here, where the login flows give 10.
		assertEquals(AtyUserInfo.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());
	}
}
