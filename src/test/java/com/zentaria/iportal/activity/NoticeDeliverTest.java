/*
 * Exercises the notice delivery screen against a local PortalServer: the first page of notices,
 * switching type, liking a notice once, opening its page, paging by pulling the list up and down,
 * and banners that open a web page, open a screen or run a function. logIn only writes the user id
 * and a UserBaseInfoResult into local storage, which is enough for the first request to carry
 * P1020301. subjects reads titles through the adapter, while row finds a row already laid out, so
 * clicks go to real children of the list. Most checks read the server's request log through
 * lastRequest.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.android.widget.ViewFlow;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Notice delivery: the banner carousel, the notices by type and page, likes and the notice page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeDeliverTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		logIn(app);
	}

	/** Stores what the app stores once P1020301 has logged in. */
	static void logIn(Application app) {
		SettingsStore.setUserId(app, "P1020301");
		UserBaseInfoResult info = new UserBaseInfoResult();
		info.setEmpNo("P1020301");
		info.setEmpName("Chen Zhiming");
		new UserInfoDao().replaceUserInfo(info);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private AtyNoticeDeliver open() throws InterruptedException {
		AtyNoticeDeliver screen = Robolectric.buildActivity(AtyNoticeDeliver.class,
				new Intent(app, AtyNoticeDeliver.class)).setup().get();
		// The notices load asynchronously, so open returns only once at least one titled row
		// exists.
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() > 0, 10));
		return screen;
	}

	private static ListView list(AtyNoticeDeliver screen) {
		return (ListView) screen.findViewById(R.id.notice_listView);
	}

	/** The titles of the notice rows of the list, top to bottom, as the list draws them. */
	private static List<String> subjects(AtyNoticeDeliver screen) {
		ListView list = list(screen);
		List<String> subjects = new ArrayList<String>();
		// The adapter is checked on every pass because it can be null before the first response
		// arrives.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a new row, so this reads the adapter's
			// data even for rows that are off screen; rows without tvTop are skipped.
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvTop);
			if (title != null) {
				subjects.add(title.getText().toString());
			}
		}
		return subjects;
	}

	/** The row of the notice on screen. */
	private static View row(AtyNoticeDeliver screen, String subject) {
		ListView list = list(screen);
		// Only rows that are laid out are searched, so a notice scrolled out of view fails with an
		// AssertionError.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tvTop);
			if (title != null && subject.equals(title.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + subject);
	}

	private Request lastRequest() {
		List<Request> requests = server.requests();
		// This throws on an empty log, so callers use it only after the screen has sent requests.
		return requests.get(requests.size() - 1);
	}

	@Test
	public void noticesShowByTypeALikeCountsOnceAndARowOpensTheNoticePage() throws Exception {
		AtyNoticeDeliver screen = open();
		List<Request> requests = server.requests();
		// The screen first sends GBICOM with the user id as s5, then RNL with s5 "0" and s6 "1",
		// which loads the first page.
		assertTrue(requests.get(0).path().endsWith("GBICOM"));
		assertEquals("P1020301", requests.get(0).params().get("s5"));
		assertTrue(requests.get(1).path().endsWith("RNL"));
		assertEquals("0", requests.get(1).params().get("s5"));
		assertEquals("1", requests.get(1).params().get("s6"));
		assertEquals(Arrays.asList("Year-end holiday schedule", "Line 4 reaches a million units",
				"Health checks in December", "Family day registration is open"), subjects(screen));
		Screens.shoot(screen, "notice-deliver");

		screen.findViewById(R.id.notice_tv5).performClick();
		assertTrue(Screens.idleUntil(() -> subjects(screen).equals(Arrays.asList("Family day registration is open",
				"Basketball league results")), 10));
		// The type tab reloads the list with 24334 as s5.
		assertEquals("24334", lastRequest().params().get("s5"));

		View row = row(screen, "Family day registration is open");
		row.findViewById(R.id.imgLike).performClick();
		assertTrue(Screens.idleUntil(() -> "点赞成功!".equals(ShadowToast.getTextOfLatestToast()), 10));
		Request like = lastRequest();
		assertTrue(like.path().endsWith("SNP"));
		assertEquals("1007", like.params().get("s5"));
		// The SNP request carries the notice's id 1007 as s5, and the row's count becomes 23.
		assertEquals("23", ((TextView) row.findViewById(R.id.tvLike)).getText().toString());
		// A second like is refused on the device: a toast is shown and no request is added.
		int sent = server.requests().size();
		row.findViewById(R.id.imgLike).performClick();
		assertEquals("您已经点过赞了!", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests().size());

		row.performClick();
		// getNextStartedActivity takes the intent from Robolectric's queue, so each started screen
		// is read only once.
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
		String url = ((GridViewItem) page.getSerializableExtra("itemInfo")).getViewUrl();
		String prefix = server.url() + "eispwf/appnotice/noticedetail.aspx?id=";
		assertTrue(url, url.startsWith(prefix));
		// The id in the URL is URL-encoded ciphertext, and the server's cipher turns it back into
		// the notice's event id.
		assertEquals("EVT-2026-044", server.cipher().decrypt(URLDecoder.decode(url.substring(prefix.length()), "UTF-8")));
		// Fetching the URL must return a page that contains the row's title.
		assertTrue(new BitmapLoader().requestText(url).contains(((TextView) row.findViewById(R.id.tvTop)).getText()));
		// Opening the page sets the row's view count to 265.
		assertEquals("265", ((TextView) row.findViewById(R.id.tvView)).getText().toString());

		// The like is kept and the page's view counted: the list loaded again shows both.
		screen.findViewById(R.id.notice_tv5).performClick();
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() == 2, 10));
		assertEquals("23", ((TextView) row(screen, "Family day registration is open").findViewById(R.id.tvLike))
				.getText().toString());
		assertEquals("265", ((TextView) row(screen, "Family day registration is open").findViewById(R.id.tvView))
				.getText().toString());
	}

	/** Drags a finger over the list from y fromY to y toY and lifts it. */
	private static void drag(ListView list, int fromY, int toY) {
		// All events share one downTime, and their event times step 16 ms apart up to the lift at
		// 200 ms.
		long start = SystemClock.uptimeMillis();
		int x = list.getWidth() / 2;
		list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int step = 1; step <= 10; step++) {
			// Ten moves spread evenly from fromY to toY; for example, 780 to 380 gives 740, 700
			// and so on, down to 380.
			list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x,
					fromY + (toY - fromY) * step / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, toY, 0));
	}

	/** Scrolls to the end of the list and pulls it up there. */
	private static void pullUp(ListView list) throws InterruptedException {
		list.setSelection(list.getCount() - 1);
		// The pull only counts at the end of the list, so the test waits until the last row is
		// visible and then drags up 400 pixels from 20 above the bottom.
		assertTrue(Screens.idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1, 10));
		drag(list, list.getHeight() - 20, list.getHeight() - 420);
	}

	@Test
	public void pullingUpLoadsTheNextPageUntilTheLastAndPullingDownLoadsTheFirstAgain() throws Exception {
		AtyNoticeDeliver screen = open();
		ListView list = list(screen);

		pullUp(list);
		// Pages are asked for by s6: page 1 holds four notices, page 2 brings the list to eight,
		// and page 3 to nine.
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() == 8, 10));
		assertEquals("2", lastRequest().params().get("s6"));
		assertEquals("Basketball league results", subjects(screen).get(7));
		pullUp(list);
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() == 9, 10));
		assertEquals("3", lastRequest().params().get("s6"));
		assertEquals("Parking permits for 2027", subjects(screen).get(8));

		pullUp(list);
		// Page 4 returns nothing, so a toast is shown and the list keeps its nine rows.
		assertTrue(Screens.idleUntil(() -> "沒有更多公告了。".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("4", lastRequest().params().get("s6"));
		assertEquals(9, subjects(screen).size());

		list.setSelection(0);
		assertTrue(Screens.idleUntil(() -> list.getFirstVisiblePosition() == 0, 10));
		int sent = server.requests().size();
		// Pulling down at the top sends exactly one request for page 1, and the list goes back to
		// four rows.
		drag(list, 40, 440);
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() == 4, 10));
		assertEquals(sent + 1, server.requests().size());
		assertEquals("1", lastRequest().params().get("s6"));
		assertEquals("Year-end holiday schedule", subjects(screen).get(0));
	}

	@Test
	@Config(qualifiers = "h1600dp")
	public void pullingUpAFirstPageThatFitsOnTheScreenLoadsTheNextPage() throws Exception {
		AtyNoticeDeliver screen = open();
		ListView list = list(screen);
		assertEquals(0, list.getFirstVisiblePosition());
		assertEquals(list.getCount() - 1, list.getLastVisiblePosition());

		pullUp(list);
		assertTrue(Screens.idleUntil(() -> subjects(screen).size() == 8, 10));
		assertEquals("2", lastRequest().params().get("s6"));
	}

	/** The banner page k places after the one shown. */
	private static View banner(ViewFlow flow, int k) {
		// Counts k children on from the ViewFlow's selected view and returns that page's image.
		return flow.getChildAt(flow.indexOfChild(flow.getSelectedView()) + k).findViewById(R.id.imgContent);
	}

	@Test
	public void aBannerOpensItsPageOrItsScreenOrRunsItsFunction() throws Exception {
		// What the data sync stores: menu 305 is the activity enrollment screen.
		PortalLocalDao dao = new PortalLocalDao(app);
		// Maps menu 305 to AtyShowActivity in TMenuGuide; the second banner opens that screen with
		// KEY "family-day".
		dao.getWritableDatabase().execSQL("insert into TMenuGuide (MGID, MGUIFLAG) values (?, ?)",
				new Object[] { "305", AtyShowActivity.class.getName() });
		dao.close();
		AtyNoticeDeliver screen = open();
		ViewFlow flow = (ViewFlow) screen.findViewById(R.id.viewflow);

		banner(flow, 0).performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url() + "eispwf/ActivityHTML/ActivityDetail.html?activity_id=A1",
				((GridViewItem) page.getSerializableExtra("itemInfo")).getViewUrl());

		banner(flow, 1).performClick();
		Intent menu = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyShowActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("family-day", menu.getStringExtra("KEY"));

		// The third banner runs its function: an IAER request with the user id as s4, whose answer
		// shows in a dialog.
		banner(flow, 2).performClick();
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing(), 10));
		assertEquals("報名成功：Family day picnic（Adult with children）。", dialogMessage());
		Request function = lastRequest();
		assertTrue(function.path().endsWith("IAER"));
		assertEquals("P1020301", function.params().get("s4"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// A second run reports that the user is already enrolled.
		banner(flow, 2).performClick();
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing(), 10));
		assertEquals("您已報名過「Family day picnic」。", dialogMessage());
	}

	private static String dialogMessage() {
		// Reads status_message from the latest dialog, which the function banner shows.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.status_message)).getText().toString();
	}
}
