/*
 * Runs the app under Robolectric from the splash screen to the settings screen, as a user would,
 * and saves a screenshot at each step. Robolectric does not launch the activities the app starts,
 * so each step takes the intent the last screen started from Screens.nextStarted and builds that
 * activity by hand with Robolectric.buildActivity. The PortalServer runs for the whole walk and is
 * stopped in the finally block, so it is released even when a step fails.
 */
package com.zentaria.iportal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.welcomepager.WelcomeFirstPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The run command (see README): starts the app at its launcher with the server stand-in up, walks
 * through it as a user does, and writes a screenshot of each screen it opens to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	@Test
	public void run() throws Exception {
		PortalServer server = new PortalServer();
		// Started before the splash screen is built, because the screens that follow call it as
		// soon as they load.
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Activity splash = Robolectric.buildActivity(WelcomeFirstPager.class).setup().get();
			Screens.shoot(splash, "01-splash");

			// Waits up to 10 s for the splash screen to start the next activity. If nothing
			// starts, the intent is null and activityClass fails on it, which ends the run at that
			// step.
			Intent intent = Screens.nextStarted(app, 10);
			Activity welcome = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(welcome, "02-welcome-page-1");
			// The next button moves the pager from page 1 to page 2, in the same activity, so the
			// same screen is shot again.
			welcome.findViewById(R.id.sys_welcomepage_bottom_next_tv).performClick();
			Screens.shoot(welcome, "03-welcome-page-2");
			// The third page is reached by a finger drag, not a button, and swipeLeft draws frames
			// afterwards so the page has settled before the shot.
			Screens.swipeLeft((ViewPager) welcome.findViewById(R.id.sys_welcomepage_pager));
			Screens.shoot(welcome, "04-welcome-page-3");
			// Only the start button on the last page leads on, to the login screen.
			welcome.findViewById(R.id.sys_welcomepage_bottom_start_tv).performClick();

			intent = Screens.nextStarted(app, 10);
			Activity login = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(login, "05-login");

			// A password login, a new gesture pattern drawn twice, the user guide, the main screen.
			Accounts.device(app);
			((EditText) login.findViewById(R.id.login_account_et)).setText("P1020301");
			((EditText) login.findViewById(R.id.login_securitycode_et)).setText(CaptchaGenerator.getInstance().getCode());
			// Waits until the server has received more than one request, so the login screen's own
			// startup calls have finished before the form is used.
			Screens.idleUntil(() -> server.requests().size() > 1, 10);
			// Ticking the terms box opens a dialog; its confirm button must be pressed before the
			// login can go ahead.
			login.findViewById(R.id.cb_serice_terms_book).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
			((EditText) login.findViewById(R.id.login_dynamiccode_et)).setText("Spring2024");
			Screens.shoot(login, "06-login-filled");
			login.findViewById(R.id.login_login_bt).performClick();

			intent = Screens.nextStarted(app, 10);
			Activity create = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(create, "07-gesture-create");
			// Cells 1,2,3,5,7,8,9 make a Z: the whole top row, the centre, then the whole bottom
			// row. The first stroke sets the pattern and the identical second stroke confirms it.
			Screens.drawPattern(create.findViewById(R.id.gesturepwd_create_lockview), 1, 2, 3, 5, 7, 8, 9);
			Screens.shoot(create, "08-gesture-confirm");
			Screens.drawPattern(create.findViewById(R.id.gesturepwd_create_lockview), 1, 2, 3, 5, 7, 8, 9);

			intent = Screens.nextStarted(app, 10);
			Activity guide = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(guide, "09-user-guide");
			// Three taps on the guide image take it through its pages, after which it starts the
			// main screen.
			for (int page = 0; page < 3; page++) {
				guide.findViewById(R.id.guideImage).performClick();
			}

			intent = Screens.nextStarted(app, 10);
			Activity main = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(main, "10-main");
			main.findViewById(R.id.mobileOfficeLayout).performClick();
			intent = Screens.nextStarted(app, 10);
			// The mobile office screen is built only to be shot. The walk then goes on from the
			// main activity it kept.
			Screens.shoot(Robolectric.buildActivity(activityClass(intent), intent).setup().get(), "11-mobile-office");
			// The function list opens inside the main screen, so the main activity itself is shot.
			main.findViewById(R.id.ly_functions).performClick();
			Screens.shoot(main, "12-all-functions");
			main.findViewById(R.id.btn_setting).performClick();
			intent = Screens.nextStarted(app, 10);
			Screens.shoot(Robolectric.buildActivity(activityClass(intent), intent).setup().get(), "13-settings");
		} finally {
			server.stop();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// Class.forName returns Class<?>, hence the unchecked cast. The intent's component is
		// assumed to name an Activity.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}
