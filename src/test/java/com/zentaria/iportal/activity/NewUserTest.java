/*
 * Checks the two screens that can come before the main screen for a new user. The first-password
 * test logs in P1020302, who still has an initial password, and goes through the set-password
 * checks in their order: empty, empty repeat, fewer than six characters, mismatch. It then sends a
 * valid pair, and the main screen starts. The guide test taps through the guide pages and expects
 * the main screen only after the last one.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a new pattern leads to before the main screen: the first own password, the user guide. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstPasswordReplacesTheInitialOneAndOpensTheMainScreen() throws Exception {
		// Only this test logs in; the guide test needs no account.
		Accounts.logIn(server, "P1020302");
		AtySetPassword screen = Robolectric.buildActivity(AtySetPassword.class,
				new Intent(app, AtySetPassword.class).putExtra("DefaultPWD", "Summer2024")).setup().get();
		EditText password = (EditText) screen.findViewById(R.id.et_set_password);
		EditText again = (EditText) screen.findViewById(R.id.et_reset_password);
		View submit = screen.findViewById(R.id.set_password_login);
		submit.performClick();
		assertEquals("密碼不能為空", ShadowToast.getTextOfLatestToast());
		// "Sun25" has five characters, so once it is repeated it fails the six-character rule;
		// "Sunrise25" then passes on length but differs from the repeat.
		password.setText("Sun25");
		submit.performClick();
		assertEquals("重複密碼不能為空", ShadowToast.getTextOfLatestToast());
		again.setText("Sun25");
		submit.performClick();
		assertEquals("密碼不能小於六位", ShadowToast.getTextOfLatestToast());
		password.setText("Sunrise25");
		submit.performClick();
		assertEquals("密碼和重複密碼不一致", ShadowToast.getTextOfLatestToast());
		// No rejected entry sends CFNPWCOM.
		assertTrue(server.requests().stream().noneMatch(r -> r.path().endsWith("CFNPWCOM")));

		again.setText("Sunrise25");
		submit.performClick();
		Intent main = Screens.nextStarted(app, 10);
		assertEquals(AtyMain.class.getName(), main.getComponent().getClassName());
		assertEquals("", main.getStringExtra("AtyMain"));
		assertTrue(screen.isFinishing());
		// Success clears the first-login flag, and the server stores the new password and drops
		// its initial-password mark.
		assertFalse(SettingsStore.isFirstLogin(app));
		User user = server.data().user("P1020302");
		assertEquals("Sunrise25", user.getPassword());
		assertFalse(user.isInitialPassword());
	}

	@Test
	public void userGuideShowsItsPagesThenTheMainScreen() throws Exception {
		AtyUserGuideView guide = Robolectric.buildActivity(AtyUserGuideView.class).setup().get();
		View page = guide.findViewById(R.id.guideImage);
		page.performClick();
		// Each tap moves the guide on one page, which is seen in the drawable the background was
		// created from.
		assertEquals(R.drawable.guide_2, shadowOf(page.getBackground()).getCreatedFromResId());
		page.performClick();
		assertEquals(R.drawable.guide_3, shadowOf(page.getBackground()).getCreatedFromResId());
		// No screen starts while a guide page remains; the tap on guide_3 opens the main screen.
		assertNull(Screens.nextStarted(app, 1));
		page.performClick();
		Intent main = Screens.nextStarted(app, 2);
		assertEquals(AtyMain.class.getName(), main.getComponent().getClassName());
		assertEquals("", main.getStringExtra("AtyMain"));
		assertTrue(guide.isFinishing());
	}
}
