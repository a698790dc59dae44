/*
 * Drives the main screen's notifications tab end to end against a PortalServer that is started
 * before each test and stopped after it. The test logs in and runs the offline sync through
 * IportalService. It then hands the OnlineService intent that the main screen started to
 * Robolectric, so the server's push side learns this device's client. Only after that does it add
 * a notice and watch the tab icon. Helpers bind each adapter position to read the date header and
 * title, tap the last row's load-more button, and pick out the latest GPLCOM request, whose s6
 * parameter carries the page number.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
import com.zentaria.iportal.service.IportalService;
import com.zentaria.iportal.service.OnlineService;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The notifications tab of the main screen: my pushes by page, the screens they open, the red dot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationTabTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// Each test gets a new server, so requests() and lastPushListRequest see only the calls
		// made during that test.
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The offline data sync as the background service runs it: the menu guides reach the local tables. */
	static void syncMenuGuides() throws InterruptedException {
		// startCommand makes the service do its sync work; idleUntil then polls until the task
		// counter reaches zero, within the limit of 10 passed to it.
		ServiceController<IportalService> service = Robolectric.buildService(IportalService.class).create()
				.startCommand(0, 1);
		assertTrue(Screens.idleUntil(() -> service.get().getTaskCounter().taskCount == 0, 10));
	}

	static AtyMain openMain(Application app) {
		// setup() takes the activity through create, start and resume, so its fragments and tabs
		// exist when this returns.
		return Robolectric.buildActivity(AtyMain.class, new Intent(app, AtyMain.class).putExtra("AtyMain", ""))
				.setup().get();
	}

	private static int shownImage(ImageView view) {
		// Robolectric's shadow reports the resource id the drawable was built from, so callers can
		// compare it with R.drawable constants such as the red-dot image.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** The rows of the list as it binds them from the top down: date header (or null), title. */
	private static List<String[]> rows(FrgNotification tab) {
		List<String[]> rows = new ArrayList<String[]>();
		// Each position is bound afresh with a null convertView. A hidden date view gives null in
		// the first slot, which is how rows under an earlier header of the same day are told
		// apart.
		for (int i = 0; i < tab.adapter.getCount(); i++) {
			View row = tab.adapter.getView(i, null, tab.listView);
			TextView date = (TextView) row.findViewById(R.id.notification_date_txt);
			rows.add(new String[] { date.getVisibility() == View.VISIBLE ? date.getText().toString() : null,
					((TextView) row.findViewById(R.id.notification_title_txt)).getText().toString() });
		}
		return rows;
	}

	/** Taps "load more" at the foot of the list. */
	private static void loadMore(FrgNotification tab) {
		ListAdapter adapter = tab.listView.getAdapter();
		// The count comes from the adapter the ListView holds rather than tab.adapter, and the
		// last position of that adapter is bound to reach the load-more button.
		adapter.getView(adapter.getCount() - 1, null, tab.listView).findViewById(R.id.load_more_btn).performClick();
	}

	private Request lastPushListRequest() {
		Request last = null;
		// The whole log is scanned and the last match is kept, so this returns the most recent
		// page request, or null when none was made.
		for (Request request : server.requests()) {
			if (request.path().endsWith("/GPLCOM")) {
				last = request;
			}
		}
		return last;
	}

	private static Intent tapRow(FrgNotification tab, String title, Application app) throws InterruptedException {
		// A row is found by its title in tab.notifications, and the same index is used for the
		// bound view and performItemClick. A title with no row fails with an AssertionError.
		for (int i = 0; i < tab.notifications.size(); i++) {
			if (tab.notifications.get(i).getTitle().equals(title)) {
				tab.listView.performItemClick(tab.adapter.getView(i, null, tab.listView), i, i);
				return Screens.nextStarted(app, 2);
			}
		}
		throw new AssertionError("no row " + title);
	}

	@Test
	public void aPushRaisesTheRedDotAndMyPushesShowByPageUnderTheirDatesAndOpenTheirScreens() throws Exception {
		server.startPush();
		Accounts.logIn(server, "P1020301");
		syncMenuGuides();
		AtyMain main = openMain(app);
		String device = DeviceUtil.getUuid(app).toString();
		assertTrue(Screens.idleUntil(() -> SettingsStore.isConnectServer(app), 10));
		// The main screen may start other services first. This loop skips started-service intents
		// until it reaches the OnlineService one, which is then created and started by hand.
		Intent reset = shadowOf(app).getNextStartedService();
		while (!OnlineService.class.getName().equals(reset.getComponent().getClassName())) {
			reset = shadowOf(app).getNextStartedService();
		}
		Robolectric.buildService(OnlineService.class, reset).create().startCommand(0, 1);
		// The push client id is derived from the device uuid read above, and the notice is only
		// added once the push server knows that client.
		assertTrue(Screens.idleUntil(() -> server.push().knows(server.pushClientId(device)), 10));

		server.addNotice("-8", "iPortal 1.2", "iPortal 1.2 is out.");
		// The new notice should switch the tab icon to the red-dot drawable while the tab is still
		// closed.
		assertTrue(Screens.idleUntil(() -> shownImage(main.img_notifi) == R.drawable.notifi_new_point, 10));

		// Opening the tab swaps the icon to its clicked state and clears the unread count to 0.
		main.findViewById(R.id.ly_notifi).performClick();
		assertEquals(R.drawable.btn_tab_notifi_clicked, shownImage(main.img_notifi));
		assertEquals(0, SettingsStore.getNewsCount(app));
		FrgNotification tab = (FrgNotification) main.getSupportFragmentManager().findFragmentById(R.id.frg_notification);
		assertTrue(Screens.idleUntil(() -> tab.adapter != null, 10));
		// The first page is requested with s6 "1" and the employee number in s5.
		assertEquals("1", lastPushListRequest().params().get("s6"));
		assertEquals("P1020301", lastPushListRequest().params().get("s5"));
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		List<String[]> rows = rows(tab);
		// Five rows come back. A date header shows only on the first row of each date, so rows 2
		// and 4 (counting from 0) carry null because they share the date of the row above. The new
		// notice is dated today and heads the list.
		assertEquals(5, rows.size());
		assertEquals(today, rows.get(0)[0]);
		assertEquals("iPortal 1.2", rows.get(0)[1]);
		assertEquals("2024/05/06", rows.get(1)[0]);
		assertNull(rows.get(2)[0]);
		assertEquals("2024/05/03", rows.get(3)[0]);
		assertNull(rows.get(4)[0]);

		// The second page (s6 "2") adds two rows for seven in all, and the first new row starts a
		// new date group.
		loadMore(tab);
		assertTrue(Screens.idleUntil(() -> tab.notifications.size() == 7, 10));
		assertEquals("2", lastPushListRequest().params().get("s6"));
		rows = rows(tab);
		assertEquals("2024/05/02", rows.get(5)[0]);
		assertEquals("Labour Day fair", rows.get(6)[1]);
		// A third page is still requested (s6 "3") but adds nothing, so after the frames the list
		// stays at seven.
		loadMore(tab);
		assertTrue(Screens.idleUntil(() -> "3".equals(lastPushListRequest().params().get("s6")), 10));
		Screens.frames(main);
		assertEquals(7, tab.notifications.size());
		Screens.shoot(main, "main-notifications");

		// Each row opens a screen chosen by its kind. The performance row goes through the
		// sign-password gate, with FLAG naming the screen to open after it.
		assertEquals(AtyAbout.class.getName(), tapRow(tab, "iPortal 1.2", app).getComponent().getClassName());
		assertEquals(AtyNoticeDeliver.class.getName(),
				tapRow(tab, "All-hands meeting", app).getComponent().getClassName());
		Intent performance = tapRow(tab, "Performance results", app);
		assertEquals(SalaryPwdLoginActivity.class.getName(), performance.getComponent().getClassName());
		assertEquals("AtyPerformanceQuery", performance.getStringExtra("FLAG"));
	}
}
