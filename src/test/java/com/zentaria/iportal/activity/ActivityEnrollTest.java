/*
 * Tests the activity enrollment screens against a PortalServer that is started fresh for each
 * test, with the user logged in through NoticeDeliverTest.logIn. Each test builds a screen with
 * Robolectric and waits with Screens.idleUntil for its server-loaded content. It then checks both
 * what is shown and the parameters the server recorded: s4 is the employee number, s5 the activity
 * id, s6 the picked item and s7 the phone. Screens that are opened from a tap are checked only
 * through the intent they start, except the detail page, which is built to check its WebView.
 */
package com.zentaria.iportal.activity;

import static com.zentaria.iportal.activity.NoticeDeliverTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.GridViewItem;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Activity enrollment: the activities, an activity's page, enrolling, and my registration records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityEnrollTest {

	/**
	 * A new server per test, so enrollments made in one test never carry over to the next.
	 */
	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		logIn(app);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The last request the server recorded. It throws IndexOutOfBoundsException if none has
	 * arrived yet.
	 */
	private Request lastRequest() {
		List<Request> requests = server.requests();
		return requests.get(requests.size() - 1);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The row of the list on screen whose view textId shows text. */
	private static View row(ListView list, int textId, String text) {
		// Only rows that are laid out count as children of a ListView, so a row scrolled off the
		// screen is not found.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView view = (TextView) list.getChildAt(i).findViewById(textId);
			if (view != null && text.equals(view.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/**
	 * The extras carry the activity's id and title. The wait on itemDetails means the screen has
	 * finished its server load, so its fields and item button are filled before the caller checks
	 * them.
	 */
	private AtyWantEnrollActivity openEnroll(String id, String title) throws InterruptedException {
		Intent intent = new Intent(app, AtyWantEnrollActivity.class).putExtra("activity_title_name", title)
				.putExtra("activity_title_id", id);
		AtyWantEnrollActivity screen = Robolectric.buildActivity(AtyWantEnrollActivity.class, intent).setup().get();
		assertTrue(Screens.idleUntil(() -> screen.itemDetails != null, 10));
		return screen;
	}

	/**
	 * Does not wait for the reply. Callers idle until the toast or the request count shows the
	 * outcome.
	 */
	private void enroll(AtyWantEnrollActivity screen, String phone) {
		((EditText) screen.findViewById(R.id.et_contacts_tel)).setText(phone);
		screen.findViewById(R.id.btn_submit).performClick();
	}

	@Test
	public void theActivitiesOpenTheirPageTheirEnrollmentAndMyRecords() throws Exception {
		AtyShowActivity screen = Robolectric.buildActivity(AtyShowActivity.class,
				new Intent(app, AtyShowActivity.class)).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_entryactivity_list_show);
		// The server lists three activities. The wait succeeds only once all three rows are laid
		// out.
		assertTrue(Screens.idleUntil(() -> list.getChildCount() == 3, 10));
		// The list's first call is GAEM, made for the logged-in employee number.
		assertTrue(server.requests().get(0).path().endsWith("GAEM"));
		assertEquals("P1020301", server.requests().get(0).params().get("s4"));
		View run = row(list, R.id.link, "Family day fun run");
		// Each row shows the start time in the icon view and the place in the summary view.
		assertEquals("2027/01/16 08:30", ((TextView) run.findViewById(R.id.icon)).getText().toString());
		assertEquals("Riverside park, east gate", ((TextView) run.findViewById(R.id.display_summary)).getText().toString());
		Screens.shoot(screen, "activity-list");

		run.findViewById(R.id.btn_detail).performClick();
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyActivityDetailShow.class.getName(), detail.getComponent().getClassName());
		// The detail URL is the server's base URL plus the page path, with the row's activity id
		// A1 as the query.
		String page = server.url() + "eispwf/ActivityHTML/ActivityDetail.html?activity_id=A1";
		assertEquals(page, ((GridViewItem) detail.getSerializableExtra("itemInfo")).getViewUrl());
		Activity detailScreen = Robolectric.buildActivity(AtyActivityDetailShow.class, detail).setup().get();
		assertEquals("活動詳情", text(detailScreen, R.id.txt_activity_title));
		assertEquals(page, shadowOf((WebView) detailScreen.findViewById(R.id.activity_detail)).getLastLoadedUrl());
		// Fetches the same URL directly to check that the page is served with the activity's title
		// in it.
		assertTrue(new BitmapLoader().requestText(page).contains("Family day fun run"));

		// The service button opens enrollment for this row and passes its id and title.
		run.findViewById(R.id.service).performClick();
		Intent enroll = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyWantEnrollActivity.class.getName(), enroll.getComponent().getClassName());
		assertEquals("A1", enroll.getStringExtra("activity_title_id"));
		assertEquals("Family day fun run", enroll.getStringExtra("activity_title_name"));

		// The link text opens the user's own registration records.
		screen.findViewById(R.id.btn_link_text).performClick();
		assertEquals(AtyRecordsList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void enrollingTakesThePickedItemAndThePhone() throws Exception {
		AtyWantEnrollActivity screen = openEnroll("A2", "Family day picnic");
		assertEquals("P1020301", text(screen, R.id.tv_work_id));
		assertEquals("Chen Zhiming", text(screen, R.id.tv_person_name));
		assertEquals("Family day picnic", text(screen, R.id.tv_theme_name));
		// The enrollment screen loads its details with the activity id in s5. The item button
		// first shows Adult before anything is picked.
		assertEquals("A2", lastRequest().params().get("s5"));
		assertEquals("Adult", text(screen, R.id.btn_activity_item));

		screen.findViewById(R.id.btn_activity_item).performClick();
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		assertEquals(3, items.getAdapter().getCount());
		// Picks position 2, the last of the three items. The request that follows then carries 203
		// in s6 for this pick.
		items.performItemClick(null, 2, 2);
		assertEquals("Volunteer helper", text(screen, R.id.btn_activity_item));
		Screens.shoot(screen, "activity-enroll");

		enroll(screen, "0912345601");
		// Submitting succeeds only once the server replies. The toast text is matched exactly.
		assertTrue(Screens.idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()), 10));
		Request sent = lastRequest();
		assertTrue(sent.path().endsWith("IAER"));
		assertEquals("P1020301", sent.params().get("s4"));
		assertEquals("A2", sent.params().get("s5"));
		assertEquals("203", sent.params().get("s6"));
		assertEquals("0912345601", sent.params().get("s7"));
		// A successful enrollment clears the phone field.
		assertEquals("", text(screen, R.id.et_contacts_tel));
	}

	@Test
	public void enrollingNeedsAPhoneTheNetworkAndHappensOncePerActivity() throws Exception {
		AtyWantEnrollActivity screen = openEnroll("A3", "Spring badminton cup");
		int sent = server.requests().size();
		// A phone made only of spaces is refused with a toast. The unchanged request count shows
		// nothing was sent.
		enroll(screen, "  ");
		assertEquals("请填写你的手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests().size());

		enroll(screen, "0912345601");
		assertTrue(Screens.idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()), 10));
		// A second enrollment in the same activity gets a toast that names the activity instead of
		// the success toast.
		enroll(screen, "0912345601");
		assertTrue(Screens.idleUntil(() -> "您已報名過「Spring badminton cup」。".equals(ShadowToast.getTextOfLatestToast()),
				10));

		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network is marked disconnected, so the app's connectivity check fails before any
		// request is made.
		for (NetworkInfo info : network.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		sent = server.requests().size();
		enroll(screen, "0912345601");
		assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests().size());
	}

	@Test
	public void myRecordsShowEachEnrollment() throws Exception {
		AtyRecordsList empty = Robolectric.buildActivity(AtyRecordsList.class, new Intent(app, AtyRecordsList.class))
				.setup().get();
		// With no enrollments yet, the records screen shows its no-message view. The first idle
		// may not show it yet, hence the wait.
		assertTrue(Screens.idleUntil(() -> empty.findViewById(R.id.tv_activityrecord_list_show_nomessage).getVisibility() == View.VISIBLE,
				10));
		assertEquals("您還沒有報名任何活動。", text(empty, R.id.tv_activityrecord_list_show_nomessage));
		assertTrue(lastRequest().path().endsWith("GUAR"));
		assertEquals("P1020301", lastRequest().params().get("s4"));

		// Enrolls in A1 without picking an item, so the default item is the one sent.
		enroll(openEnroll("A1", "Family day fun run"), "0912345601");
		assertTrue(Screens.idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()), 10));

		AtyRecordsList records = Robolectric.buildActivity(AtyRecordsList.class, new Intent(app, AtyRecordsList.class))
				.setup().get();
		ListView list = (ListView) records.findViewById(R.id.lv_activityrecord_list_result);
		// A fresh records screen is built so it loads again and now finds exactly one record.
		assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1, 10));
		View record = list.getChildAt(0);
		// In the record row, the type view holds the title, the time view the item (5 km run), the
		// status view the place and the remark view the phone.
		assertEquals("Family day fun run", ((TextView) record.findViewById(R.id.records_activity_type)).getText().toString());
		assertEquals("5 km run", ((TextView) record.findViewById(R.id.records_activity_time)).getText().toString());
		assertEquals("Riverside park, east gate",
				((TextView) record.findViewById(R.id.records_activity_status)).getText().toString());
		assertEquals("0912345601", ((TextView) record.findViewById(R.id.records_activity_remark)).getText().toString());
		Screens.shoot(records, "activity-records");
	}
}
