/*
 * Walks through the checks the main screen runs when it opens, against a local PortalServer
 * restarted for each test. For P1020303 the asserted order is: a password dialog showing a pledge
 * page, then the daily sign reminder, then the terms dialog, then the push registration state and
 * the update prompt. A double back press then kills the process. Dialogs are found by scanning
 * Robolectric's shown dialogs, and server calls are checked through the parameters of the last
 * request to each operation. For P1020301 the reminder comes without the password dialog.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;
import com.zentaria.iportal.view.AgreementDialog;
import com.zentaria.iportal.view.RewardDialog;
import com.zentaria.iportal.view.UpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/** What the main screen checks when it opens, and the back key that leaves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupCheckTest {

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

	/** The dialog on the screen that matches, or null. */
	private static Dialog shown(Predicate<Dialog> match) {
		// Returns the first dialog, in the order Robolectric recorded them, that is still showing
		// and matches; a dismissed dialog is skipped even if it matches.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && match.test(dialog)) {
				return dialog;
			}
		}
		return null;
	}

	private static boolean isPasswordDialog(Dialog dialog) {
		// Any dialog that has a bt_login view counts as the password dialog.
		return dialog.findViewById(R.id.bt_login) != null;
	}

	private Request last(String operation) {
		// Scans every recorded request and keeps overwriting, so the latest one whose path ends in
		// /operation wins, or null if none does. The slash stops a path ending in XSRCOM from
		// matching SRCOM.
		Request last = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				last = request;
			}
		}
		return last;
	}

	@Test
	public void theTermsThePasswordPageTheDailySignPushesAndTheUpdateAreCheckedAndBackTwiceExits() throws Exception {
		Accounts.logIn(server, "P1020303");
		AtyMain main = NotificationTabTest.openMain(app);

		// The password dialog appears asynchronously after main opens, so the test waits for it
		// before reading it.
		assertTrue(Screens.idleUntil(() -> shown(StartupCheckTest::isPasswordDialog) != null, 10));
		Dialog password = shown(StartupCheckTest::isPasswordDialog);
		assertEquals("2024年資訊安全承諾書",
				((TextView) password.findViewById(R.id.tv_login_dialog_title)).getText().toString());
		assertEquals(server.url() + "iportalpz/webpage/pledge.html",
				shadowOf((WebView) password.findViewById(R.id.wv_advt)).getLastLoadedUrl());
		// The confirm button starts disabled and is enabled once 12 s of main looper time have
		// passed, so the user must wait before going on.
		assertFalse(password.findViewById(R.id.bt_login).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertTrue(password.findViewById(R.id.bt_login).isEnabled());
		assertEquals("我已閱讀並同意", ((TextView) password.findViewById(R.id.bt_login)).getText().toString());
		// While the password dialog is up, the terms dialog is already showing but the sign
		// reminder is not yet.
		assertNotNull(shown(d -> d instanceof AgreementDialog));
		assertNull(shown(d -> d instanceof RewardDialog));

		password.findViewById(R.id.tv_forget).performClick();
		// Forget-password opens its own screen, and the dialog stays in use right after.
		assertEquals(AtyForgetPwd.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());
		((EditText) password.findViewById(R.id.et_login_dialog_code2)).setText("Spring2024");
		password.findViewById(R.id.bt_login).performClick();
		// A wrong password gives a toast and leaves the dialog open for another try.
		assertTrue(Screens.idleUntil(() -> "密碼不正確。".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertTrue(password.isShowing());
		((EditText) password.findViewById(R.id.et_login_dialog_code2)).setText("Autumn2024");
		password.findViewById(R.id.bt_login).performClick();
		assertTrue(Screens.idleUntil(() -> !password.isShowing(), 10));
		// The accepted password went to the server in the SRCOM request, with the user id as s4
		// and the password as s6.
		assertEquals("P1020303", last("SRCOM").params().get("s4"));
		assertEquals("Autumn2024", last("SRCOM").params().get("s6"));

		assertTrue(Screens.idleUntil(() -> shown(d -> d instanceof RewardDialog) != null, 10));
		// By the time the reminder appears, the stored flag records that it was shown.
		assertTrue(SettingsStore.isSignDialogShown(app));
		shown(d -> d instanceof RewardDialog).findViewById(R.id.reward_dialog_close).performClick();

		Dialog terms = shown(d -> d instanceof AgreementDialog);
		terms.findViewById(R.id.confirm_button).performClick();
		// Agreeing to the terms is stored twice, on the server for the user and in the local
		// settings, and the test waits for both.
		assertTrue(Screens.idleUntil(() -> server.data().user("P1020303").isTermsAgreed(), 10));
		assertTrue(Screens.idleUntil(() -> SettingsStore.isServiceTermsAgreed(app), 10));

		assertTrue(SettingsStore.isConnectServer(app));
		assertEquals("P1020303", last("CPSCOM").params().get("s5"));
		// CPSCOM carries the user id as s5 and the device's UUID string as s6.
		assertEquals(DeviceUtil.getUuid(app).toString(), last("CPSCOM").params().get("s6"));
		Dialog update = shown(d -> d instanceof UpdateDialog);
		assertEquals("發現新版本1.1,是否升級？", ((TextView) update.findViewById(R.id.update_tv)).getText().toString());
		assertTrue(SettingsStore.isAppNeedUpdate(app));
		update.findViewById(R.id.btn_cancel).performClick();
		Screens.shoot(main, "main-after-checks");

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back press only warns with a toast and leaves the process alive; the second
		// kills the process and finishes main.
		assertEquals("再按一次退出愛口袋", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(main.isFinishing());
	}

	@Test
	public void withoutAPageToSignTheDailySignReminderComesAtOnce() throws Exception {
		Accounts.logIn(server, "P1020301");
		NotificationTabTest.openMain(app);
		assertTrue(Screens.idleUntil(() -> shown(d -> d instanceof RewardDialog) != null, 10));
		// For this user the GII request carries the id as s4, and no password dialog is showing.
		assertEquals("P1020301", last("GII").params().get("s4"));
		assertNull(shown(StartupCheckTest::isPasswordDialog));
	}
}
