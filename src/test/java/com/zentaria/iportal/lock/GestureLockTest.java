/*
 * Tests creating a gesture pattern and unlocking with one, each against a fresh PortalServer, with
 * the device set up by Accounts.device. Patterns are given as cell numbers 1 to 9, turned into
 * PatternCell lists for the lock manager or drawn on a LockPatternView through
 * Screens.drawPattern. The create screen's FLAGS extra picks what follows a confirmed pattern: 5
 * opens the user guide, 7 opens the set-password screen with DefaultPWD passed on, and 6 just
 * finishes. The unlock screen's intent flags depend on how it is reached: 8 from the launcher, 5
 * when the app comes back to the front, and 6 when changing the pattern from settings.
 */
package com.zentaria.iportal.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.activity.AtyAbout;
import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.activity.AtyMain;
import com.zentaria.iportal.activity.AtySetPassword;
import com.zentaria.iportal.activity.AtySetting;
import com.zentaria.iportal.activity.AtyUserGuideView;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.welcomepager.AtyWelcomePager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The gesture lock: drawing a new pattern, and the lock screen that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
	/** A Z through the cells 1 2 3 5 7 8 9 (row by row, from 1). */
	private static final int[] Z = { 1, 2, 3, 5, 7, 8, 9 };
	/**
	 * An L down the left column and along the bottom row; it differs from Z, so it serves as the
	 * wrong or mismatched pattern.
	 */
	private static final int[] L = { 1, 4, 7, 8, 9 };

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.device(app);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Cell n sits at ((n - 1) / 3, (n - 1) % 3): cell 1 is (0, 0), cell 5 is (1, 1), cell 9 is (2,
	 * 2).
	 */
	private static List<PatternCell> pattern(int... cells) {
		List<PatternCell> pattern = new ArrayList<PatternCell>();
		for (int cell : cells) {
			pattern.add(PatternCell.of((cell - 1) / 3, (cell - 1) % 3));
		}
		return pattern;
	}

	private CreateGesturePasswordActivity openCreate(Intent intent) {
		return Robolectric.buildActivity(CreateGesturePasswordActivity.class, intent).setup().get();
	}

	private static LockPatternView grid(Activity screen, int id) {
		return (LockPatternView) screen.findViewById(id);
	}

	@Test
	public void newPatternDrawnTwiceIsKeptAndOpensTheGuide() throws Exception {
		CreateGesturePasswordActivity create = openCreate(
				new Intent(app, CreateGesturePasswordActivity.class).putExtra("FLAGS", 5));
		TextView head = (TextView) create.findViewById(R.id.gesturepwd_create_text);
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), Z);
		// The first drawing only asks for confirmation; the pattern counts only after a second,
		// matching drawing.
		assertEquals(app.getString(R.string.gesture_create_confirm), head.getText().toString());
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), Z);

		Intent next = Screens.nextStarted(app, 2);
		assertEquals(AtyUserGuideView.class.getName(), next.getComponent().getClassName());
		assertTrue(create.isFinishing());
		// The stored pattern matches Z and rejects L, and the security authorized flag stays false
		// after creation.
		assertTrue(App.getInstance().getLockManager().checkPattern(pattern(Z)));
		assertFalse(App.getInstance().getLockManager().checkPattern(pattern(L)));
		assertFalse(SettingsStore.isSecurityAuthorized(app));
	}

	@Test
	public void whatFollowsANewPatternDependsOnFlags() throws Exception {
		CreateGesturePasswordActivity create = openCreate(new Intent(app, CreateGesturePasswordActivity.class)
				.putExtra("FLAGS", 7).putExtra("DefaultPWD", "Summer2024"));
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), L);
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), L);
		Intent next = Screens.nextStarted(app, 2);
		assertEquals(AtySetPassword.class.getName(), next.getComponent().getClassName());
		// DefaultPWD reaches the set-password screen unchanged.
		assertEquals("Summer2024", next.getStringExtra("DefaultPWD"));

		create = openCreate(new Intent(app, CreateGesturePasswordActivity.class).putExtra("FLAGS", 6));
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), Z);
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), Z);
		assertTrue(create.isFinishing());
		// With FLAGS 6 the create screen finishes and starts nothing, yet the pattern is still
		// saved.
		assertNull(Screens.nextStarted(app, 1));
		assertTrue(App.getInstance().getLockManager().checkPattern(pattern(Z)));
	}

	@Test
	public void autoLoginAtStartGoesThroughTheLockToTheMainScreen() throws Exception {
		server.data().recordLogin(server.data().user("P1020301"), Accounts.IMEI);
		App.getInstance().getLockManager().saveLockPattern(pattern(Z));

		AtyWelcomePager start = Robolectric.buildActivity(AtyWelcomePager.class).setup().get();
		start.findViewById(R.id.sys_welcomepage_bottom_start_tv).performClick();
		Intent lock = Screens.nextStarted(app, 10);
		assertEquals(UnlockGesturePasswordActivity.class.getName(), lock.getComponent().getClassName());
		// The launcher's lock intent carries flag value 8, the value the lockout test below also
		// uses to open the lock screen directly.
		assertEquals(8, lock.getFlags());
		// The auto login stores the user id in the background while the lock screen is pending, so
		// the test waits for it.
		assertTrue(Screens.idleUntil(() -> "P1020301".equals(SettingsStore.getUserId(app)), 10));

		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, lock)
				.setup().get();
		Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), Z);
		Intent main = Screens.nextStarted(app, 2);
		assertEquals(AtyMain.class.getName(), main.getComponent().getClassName());
		// The main intent carries an empty AtyMain extra.
		assertEquals("", main.getStringExtra("AtyMain"));
		assertTrue(unlock.isFinishing());
		assertFalse(SettingsStore.isSecurityAuthorized(app));
	}

	@Test
	public void leavingTheAppLocksAScreenUntilThePatternIsDrawn() throws Exception {
		// A user id, a stored pattern and a false authorized flag are the state under which a
		// return to the front asks for the lock.
		SettingsStore.setUserId(app, "P1020301");
		App.getInstance().getLockManager().saveLockPattern(pattern(Z));
		SettingsStore.setSecurityAuthorized(app, false);
		ActivityController<AtySetting> settings = Robolectric.buildActivity(AtySetting.class).setup();
		// Opening settings directly starts no lock screen.
		assertNull(Screens.nextStarted(app, 1));

		// Another app comes to the front, then this one comes back.
		settings.pause().stop().restart().start().resume();
		// Coming back to the front starts the lock screen with flag value 5.
		Intent lock = Screens.nextStarted(app, 2);
		assertEquals(UnlockGesturePasswordActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals(5, lock.getFlags());
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, lock)
				.setup().get();
		Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), Z);
		// A correct pattern finishes the lock screen and starts nothing new, leaving settings
		// underneath.
		assertTrue(unlock.isFinishing());
		assertNull(Screens.nextStarted(app, 1));

		// Changing the pattern from the settings: the old one first, then a new one.
		settings.get().findViewById(R.id.include_chang_gesture_pwd).performClick();
		lock = Screens.nextStarted(app, 2);
		// From settings the lock opens with flags 6. After the old pattern is drawn, it starts the
		// create screen with FLAGS 6.
		assertEquals(6, lock.getFlags());
		unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, lock).setup().get();
		Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), Z);
		Intent create = Screens.nextStarted(app, 2);
		assertEquals(CreateGesturePasswordActivity.class.getName(), create.getComponent().getClassName());
		assertEquals(6, create.getIntExtra("FLAGS", 0));
	}

	@Test
	public void goingToAnotherScreenOfTheAppDoesNotLock() throws Exception {
		SettingsStore.setUserId(app, "P1020301");
		App.getInstance().getLockManager().saveLockPattern(pattern(Z));
		SettingsStore.setSecurityAuthorized(app, false);
		ActivityController<AtySetting> settings = Robolectric.buildActivity(AtySetting.class).setup();
		assertNull(Screens.nextStarted(app, 1));

		// The about screen opens over the settings, and the user comes back from it.
		settings.get().findViewById(R.id.include_about).performClick();
		Intent about = Screens.nextStarted(app, 2);
		assertEquals(AtyAbout.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(AtyAbout.class, about).setup();
		// The same stop and restart as above, but with an in-app screen opened in between, starts
		// no lock and leaves the authorized flag false.
		settings.pause().stop().restart().start().resume();
		assertNull(Screens.nextStarted(app, 1));
		assertFalse(SettingsStore.isSecurityAuthorized(app));
	}

	@Test
	public void shortPatternsAreRefusedAndFiveWrongOnesLogOut() throws Exception {
		CreateGesturePasswordActivity create = openCreate(
				new Intent(app, CreateGesturePasswordActivity.class).putExtra("FLAGS", 5));
		// Three cells are too short for the create screen.
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), 1, 2, 3);
		assertEquals(app.getString(R.string.gesture_create_too_short),
				((TextView) create.findViewById(R.id.gesturepwd_create_text)).getText().toString());
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), Z);
		Screens.drawPattern(grid(create, R.id.gesturepwd_create_lockview), L);
		assertEquals(app.getString(R.string.gesture_create_mismatch),
				((TextView) create.findViewById(R.id.gesturepwd_create_text)).getText().toString());
		// After the mismatch no pattern was stored, so Z is still rejected.
		assertFalse(App.getInstance().getLockManager().checkPattern(pattern(Z)));

		SettingsStore.setUserId(app, "P1020301");
		App.getInstance().getLockManager().saveLockPattern(pattern(Z));
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class,
				new Intent(app, UnlockGesturePasswordActivity.class).setFlags(8)).setup().get();
		TextView head = (TextView) unlock.findViewById(R.id.gesturepwd_unlock_text);
		// A too-short drawing only gets a toast and does not use up an attempt: the first wrong L
		// below still leaves four.
		Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), 1, 2, 3);
		assertEquals("輸入長度不夠，請重試", ShadowToast.getTextOfLatestToast());
		// Wrong attempt k leaves 5 - k, so the head reads 4, 3, 2 and then 1 remaining, with no
		// dialog shown yet.
		for (int wrong = 1; wrong <= 4; wrong++) {
			Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), L);
			assertEquals("密碼錯誤，還可以再輸入" + (5 - wrong) + "次", head.getText().toString());
		}
		assertNull(ShadowDialog.getLatestDialog());
		// The fifth wrong pattern brings up the lockout dialog.
		Screens.drawPattern(grid(unlock, R.id.gesturepwd_unlock_lockview), L);
		Dialog lockout = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.gesture_lockout_title),
				((TextView) lockout.findViewById(R.id.confirm_title)).getText().toString());
		lockout.findViewById(R.id.charge_ok).performClick();
		Intent login = Screens.nextStarted(app, 2);
		assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
		// Confirming the lockout logs out: the login screen starts, the stored user id is empty
		// and the saved pattern no longer matches Z.
		assertEquals("", SettingsStore.getUserId(app));
		assertFalse(App.getInstance().getLockManager().checkPattern(pattern(Z)));
	}

	@Test
	public void forgottenPatternLeadsToTheLogin() throws Exception {
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class,
				new Intent(app, UnlockGesturePasswordActivity.class).setFlags(8)).setup().get();
		unlock.findViewById(R.id.gesturepwd_unlock_forget).performClick();
		// The forget link asks for confirmation first; charge_ok on that dialog goes to the login
		// and finishes the lock screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.charge_ok).performClick();
		Intent login = Screens.nextStarted(app, 2);
		assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
		assertTrue(unlock.isFinishing());
	}
}
