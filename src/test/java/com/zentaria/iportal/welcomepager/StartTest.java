/*
 * Covers the first launch. WelcomeFirstPager starts IportalService and then AtyWelcomePager, whose
 * pages the test moves through with the next button and a swipe before pressing start. With a
 * network, start must send the ALCCOM check carrying the device UUID as s4 and the ANDROID_ID set
 * in setUp as s6, then open AtyLogin with a captcha image shown. Without a network, start must
 * show the network-error toast, open nothing and send no request.
 */
package com.zentaria.iportal.welcomepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.service.IportalService;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, the welcome pages, and the auto-login check that leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Set before any screen opens, so the check below can expect this value as parameter s6.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private AtyWelcomePager openWelcomePages() throws InterruptedException {
		Robolectric.buildActivity(WelcomeFirstPager.class).setup();
		// The launcher's service start is taken off the queue and checked first; the launcher must
		// then open AtyWelcomePager, which is built from that intent.
		assertEquals(IportalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent intent = Screens.nextStarted(app, 10);
		assertEquals(AtyWelcomePager.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AtyWelcomePager.class, intent).setup().get();
	}

	@Test
	public void startOpensTheLoginScreenForADeviceNoUserHasUsed() throws Exception {
		AtyWelcomePager pager = openWelcomePages();
		ViewPager pages = (ViewPager) pager.findViewById(R.id.sys_welcomepage_pager);
		// The next button must move the pager from page 0 to page 1, read after Screens.frames has
		// run on it.
		pager.findViewById(R.id.sys_welcomepage_bottom_next_tv).performClick();
		Screens.frames(pager);
		assertEquals(1, pages.getCurrentItem());
		// After the swipe, the activity's own currentPageItem field must show page 2.
		Screens.swipeLeft(pages);
		assertEquals(2, pager.currentPageItem);

		pager.findViewById(R.id.sys_welcomepage_bottom_start_tv).performClick();
		Intent login = Screens.nextStarted(app, 10);
		assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());

		// The auto-login check must be the server's first request, and its path ends in ALCCOM.
		Request check = server.requests().get(0);
		assertTrue(check.path().endsWith("ALCCOM"));
		assertEquals(DeviceUtil.getUuid(app).toString(), check.params().get("s4"));
		assertEquals("a1b2c3d4e5f60718", check.params().get("s6"));

		Activity screen = Robolectric.buildActivity(AtyLogin.class, login).setup().get();
		View captcha = screen.findViewById(R.id.login_codeimage_iv);
		// A visible captcha view with a drawable shows that the login screen loaded its image.
		assertEquals(View.VISIBLE, captcha.getVisibility());
		assertNotNull(((ImageView) captcha).getDrawable());
	}

	@Test
	public void startWithoutNetworkShowsTheErrorAndStays() throws Exception {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network the connectivity manager lists is marked disconnected before the launcher
		// opens.
		for (NetworkInfo info : network.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		AtyWelcomePager pager = openWelcomePages();
		pager.findViewById(R.id.sys_welcomepage_bottom_start_tv).performClick();
		assertEquals(app.getString(R.string.error_net_other), ShadowToast.getTextOfLatestToast());
		// No activity starts and the server gets no request, so start stays on the welcome pages.
		assertNull(Screens.nextStarted(app, 3));
		assertTrue(server.requests().isEmpty());
	}
}
