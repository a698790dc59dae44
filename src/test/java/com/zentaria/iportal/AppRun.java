package com.zentaria.iportal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.welcomepager.WelcomeFirstPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Activity splash = Robolectric.buildActivity(WelcomeFirstPager.class).setup().get();
			Screens.shoot(splash, "01-splash");

			Intent intent = Screens.nextStarted(app, 10);
			Activity welcome = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(welcome, "02-welcome-page-1");
			welcome.findViewById(R.id.sys_welcomepage_bottom_next_tv).performClick();
			Screens.shoot(welcome, "03-welcome-page-2");
			Screens.swipeLeft((ViewPager) welcome.findViewById(R.id.sys_welcomepage_pager));
			Screens.shoot(welcome, "04-welcome-page-3");
			welcome.findViewById(R.id.sys_welcomepage_bottom_start_tv).performClick();

			intent = Screens.nextStarted(app, 10);
			Activity login = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			Screens.shoot(login, "05-login");
		} finally {
			server.stop();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}
