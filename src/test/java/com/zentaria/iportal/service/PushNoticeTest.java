/*
 * Follows a push notice from the server to the screen. The test records a login for this device's
 * UUID and broadcasts a connectivity change, which must make the app ask OnlineService to RESET.
 * It runs that command and waits until the push server knows the device's client id. A notice
 * added on the server must then post one notification that opens AtyMain on its notices. The
 * notice must also raise the stored unread count to 1, broadcast an AtyMain action and a
 * badge-count update, and show up in the push server's delivered list.
 */
package com.zentaria.iportal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zentaria.iportal.Screens;
import com.zentaria.iportal.activity.AtyMain;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** Push notices: the push service gets a notice the server pushes to the user's device. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		// startPush starts the push side separately from start(); the waits on server.push() below
		// depend on it.
		server.startPush();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aPushedNoticeRaisesTheUnreadCountAndPostsANotificationThatOpensTheNotices() throws Exception {
		// The recorded login uses the same UUID string the app takes from DeviceUtil.getUuid,
		// which ties user P1020301 to this device on the server.
		String device = DeviceUtil.getUuid(app).toString();
		server.data().recordLogin(server.data().user("P1020301"), device);

		// Idling the main looper delivers the broadcast before the started-service queue is read.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent reset = shadowOf(app).getNextStartedService();
		assertEquals(OnlineService.class.getName(), reset.getComponent().getClassName());
		assertEquals("RESET", reset.getStringExtra("CMD"));
		// Only create and one start command run, with the RESET intent. The push client then works
		// on its own threads, which is why the checks below poll.
		Robolectric.buildService(OnlineService.class, reset).create().startCommand(0, 1);
		// The notice is added only after this wait, since it can reach the device only once the
		// push server knows the device's client id.
		assertTrue(Screens.idleUntil(() -> server.push().knows(server.pushClientId(device)), 10));

		server.addNotice("302", "Fire drill", "Fire drill on Friday at 10:00, gather at the east gate.");

		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		assertTrue(Screens.idleUntil(() -> notifications.size() == 1, 10));
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("Fire drill", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
		assertEquals("Fire drill on Friday at 10:00, gather at the east gate.",
				String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
		// The saved intent of the notification's PendingIntent shows where a tap leads: AtyMain,
		// with extra "AtyMain" set to showNotification.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AtyMain.class.getName(), open.getComponent().getClassName());
		assertEquals("showNotification", open.getStringExtra("AtyMain"));
		// The single notice brings the stored count to 1, and the badge broadcast must carry the
		// same number.
		assertEquals(1, SettingsStore.getNewsCount(app));
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		assertTrue(broadcasts.stream().anyMatch(b -> "com.zentaria.iportal.aty.AtyMain".equals(b.getAction())));
		assertTrue(broadcasts.stream().anyMatch(b -> "android.intent.action.BADGE_COUNT_UPDATE".equals(b.getAction())
				&& b.getIntExtra("badge_count", 0) == 1));
		assertTrue(Screens.idleUntil(() -> server.push().delivered().size() == 1, 10));
		assertTrue(server.push().delivered().get(0).contains("Fire drill on Friday"));
	}
}
