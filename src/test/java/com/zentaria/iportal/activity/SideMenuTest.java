/*
 * Checks the main screen's side menu with native graphics on, so bitmaps keep real pixels that can
 * be compared. The swipe test logs in, then syncs the menu guides and opens main through helpers
 * in NotificationTabTest. It opens the menu with synthetic touch events, reads the rows and header
 * filled from the server, and taps two rows. The loader test calls BitmapLoader directly against
 * the same server, first for a user without an icon and then for one with it.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The side menu of the main screen: my header and the care info rows that open their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SideMenuTest {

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

	/** A finger drawn from the left edge of the screen to its middle. */
	private static void swipeRight(AtyMain main) {
		// The gesture starts 5 px from the left edge at mid-height and moves a tenth of the width
		// per step. With a width of 1080 the moves land at 113, 221, 329, 437 and 545, 16 ms
		// apart, and the up event at 96 ms is at 545 too, half the width in.
		int width = main.getWindow().getDecorView().getWidth();
		long start = SystemClock.uptimeMillis();
		float y = main.getWindow().getDecorView().getHeight() / 2f;
		main.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 5, y, 0));
		for (int step = 1; step <= 5; step++) {
			main.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE,
					5 + step * width / 10f, y, 0));
		}
		main.dispatchTouchEvent(MotionEvent.obtain(start, start + 96, MotionEvent.ACTION_UP, 5 + width / 2f, y, 0));
		// Frames run after the gesture so the menu can settle before the caller checks isOpened.
		Screens.frames(main);
	}

	/** The menu rows under the header: title and value. */
	private static List<String> rows(ViewGroup menu) {
		// Child 0 of the menu layout is the header, so rows start at 1. Each entry joins title and
		// value with one space, so a row with an empty value ends in a space, as the last expected
		// row does.
		List<String> rows = new ArrayList<String>();
		for (int i = 1; i < menu.getChildCount(); i++) {
			rows.add(((TextView) menu.getChildAt(i).findViewById(R.id.residemenu_item_title)).getText() + " "
					+ ((TextView) menu.getChildAt(i).findViewById(R.id.residemenu_item_value)).getText());
		}
		return rows;
	}

	@Test
	public void aSwipeOpensMyHeaderAndCareRowsWhichOpenTheirScreens() throws Exception {
		Accounts.logIn(server, "P1020301");
		NotificationTabTest.syncMenuGuides();
		AtyMain main = NotificationTabTest.openMain(app);
		Screens.frames(main);
		swipeRight(main);
		assertTrue(main.getResideMenu().isOpened());

		ViewGroup menu = (ViewGroup) main.getResideMenu().findViewById(R.id.residemenu_layout);
		// The rows fill in after the server answers, so the test waits for the first row's value
		// before comparing the whole list.
		assertTrue(Screens.idleUntil(() -> "本月出勤 21天".equals(rows(menu).get(0)), 10));
		assertEquals(List.of("本月出勤 21天", "本月加班 12.5小時",
				"補休 8小時", "進行中的表單 2張", "剩餘年假 5天", "關於 "),
				rows(menu));
		assertEquals("陳志明", ((TextView) main.resideMenuInfo.findViewById(R.id.residemenu_info_name)).getText());
		assertEquals("P1020301", ((TextView) main.resideMenuInfo.findViewById(R.id.residemenu_info_empno)).getText());
		ImageView icon = (ImageView) main.resideMenuInfo.findViewById(R.id.residemenu_info_icon);
		assertTrue(Screens.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable, 10));
		// The pixel at (10, 10) must be 0xFF43A047, the same colour the loader test below reads
		// from this user's icon; NATIVE graphics mode makes getPixel return real colours.
		assertEquals(0xFF43A047, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(10, 10));
		Screens.shoot(main, "main-side-menu-care");

		// Indexes count the header as child 0. Child 4 is the fourth row, the forms in progress,
		// which opens form tracking, and child 6 is the last row, which opens about.
		menu.getChildAt(4).performClick();
		assertEquals(AtyAllFormTrack.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());
		menu.getChildAt(6).performClick();
		assertEquals(AtyAbout.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());

		// With the menu open, a back key only closes the menu: main stays unfinished.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.frames(main);
		assertFalse(main.getResideMenu().isOpened());
		assertFalse(main.isFinishing());
	}

	@Test
	public void aLoaderFetchesAHeadIconAfterAUserWithoutOne() throws Exception {
		BitmapLoader loader = new BitmapLoader();
		// P1020302 has no head icon, so the loader returns null. The next fetch, for P1020301,
		// must still decode an icon with the same loader.
		assertNull(loader.fetchBitmap(ServiceUrls.picInfoUrl + "P1020302&APPID=3"));
		Bitmap icon = loader.fetchBitmap(ServiceUrls.picInfoUrl + "P1020301&APPID=3");
		assertNotNull(icon);
		assertEquals(0xFF43A047, icon.getPixel(10, 10));
	}
}
