/*
 * Walks the whole app from the launcher against a local PortalServer, using only taps and drawn
 * patterns. setUp makes this device known to the server for P1020301 and stores the Z pattern, so
 * the launcher leads through the lock screen. next follows each started intent into a built screen
 * and checks that the screen did not finish at once. tap and tile wrap it for a button or a grid
 * tile, and each returns the opened screen so calls can chain.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.lock.PatternCell;
import com.zentaria.iportal.lock.UnlockGesturePasswordActivity;
import com.zentaria.iportal.service.IportalService;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.welcomepager.AtyWelcomePager;
import com.zentaria.iportal.welcomepager.WelcomeFirstPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app joined up: from the launcher, a user who logged in on this device before goes through
 * the lock to the main screen and, by taps only, reaches a screen of each area.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.device(app);
		server.data().recordLogin(server.data().user("P1020301"), Accounts.IMEI);
		// Cells are numbered 1 to 9 row by row. (cell - 1) / 3 and (cell - 1) % 3 turn cell 5 into
		// (1, 1) and cell 7 into (2, 0), so 1 2 3 5 7 8 9 forms a Z.
		List<PatternCell> z = new ArrayList<PatternCell>();
		for (int cell : new int[] { 1, 2, 3, 5, 7, 8, 9 }) {
			z.add(PatternCell.of((cell - 1) / 3, (cell - 1) % 3));
		}
		App.getInstance().getLockManager().saveLockPattern(z);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the screen the app started last, after checking it is the one expected. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Class<T> expected) throws InterruptedException {
		// The bound of 10 lets screens that start after background work be found as well.
		Intent intent = Screens.nextStarted(app, 10);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		assertFalse(screen.isFinishing());
		return screen;
	}

	private <T extends Activity> T tap(View view, Class<T> expected) throws InterruptedException {
		view.performClick();
		return next(expected);
	}

	/** Taps the tile of a hub with this title. */
	private <T extends Activity> T tile(Activity hub, String title, Class<T> expected) throws InterruptedException {
		GridView grid = (GridView) hub.findViewById(R.id.gridview);
		// Tiles are found by the title of the adapter's item, not by a fixed position.
		// getChildAt(i) is the tile's view only while the grid's children start at item 0; i is
		// passed as both position and id.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (title.equals(((GridViewItem) grid.getAdapter().getItem(i)).getTitle())) {
				grid.performItemClick(grid.getChildAt(i), i, i);
				return next(expected);
			}
		}
		// A title with no tile fails the test, with the title as the message.
		throw new AssertionError(title);
	}

	@Test
	public void fromTheLauncherEveryAreaIsReachedByTaps() throws Exception {
		Robolectric.buildActivity(WelcomeFirstPager.class).setup();
		// The background service the launcher starts fills the local data (menus, leave types).
		IportalService service = Robolectric.buildService(IportalService.class, shadowOf(app).getNextStartedService())
				.create().startCommand(0, 1).get();
		// The walk waits for the service's task counter to reach zero, so the local menus and
		// leave types exist before the hubs read them.
		assertTrue(Screens.idleUntil(() -> service.getTaskCounter().taskCount == 0, 10));
		AtyWelcomePager welcome = next(AtyWelcomePager.class);
		// The start text leads to the lock screen because setUp recorded the login and stored a
		// pattern.
		UnlockGesturePasswordActivity lock = tap(welcome.findViewById(R.id.sys_welcomepage_bottom_start_tv),
				UnlockGesturePasswordActivity.class);
		// Drawing the same cells as setUp's pattern unlocks to main.
		Screens.drawPattern(lock.findViewById(R.id.gesturepwd_unlock_lockview), 1, 2, 3, 5, 7, 8, 9);
		AtyMain main = next(AtyMain.class);
		Screens.frames(main);

		tap(main.findViewById(R.id.noticeLayout), AtyNoticeDeliver.class);
		tap(main.findViewById(R.id.happyTimeLayout), AtyHappyTimeMain.class);
		AtySelfService selfService = tap(main.findViewById(R.id.selfServiceLayout), AtySelfService.class);
		tile(selfService, "刷卡考勤", AtyAttendance.class);
		AtyMobileOfficing office = tap(main.findViewById(R.id.mobileOfficeLayout), AtyMobileOfficing.class);
		tile(office, "表單追蹤", AtyAllFormTrack.class);
		// tile returns the opened screen, so the form-create screen serves as the hub for the next
		// tile.
		tile(tile(office, "表單創建", AtyMOFormCreate.class), "請假申請", AtyVacateType.class);
		AtyTalentPraise talent = tap(main.findViewById(R.id.talentLayout), AtyTalentPraise.class);
		tile(talent, "每日簽到", AtyIntegralSign.class);
		tile(talent, "活動報名", AtyShowActivity.class);
		tile(tap(main.findViewById(R.id.pocketLayout), AtyPocketTreasure.class), "我的訂單", AtyMyOrders.class);
		tile(tap(main.findViewById(R.id.foodLayout), AtySpiritFoodService.class), "我的書架", AtyMyBookShelf.class);

		// The feedback button is tapped after ly_service is clicked and frames run.
		main.findViewById(R.id.ly_service).performClick();
		Screens.frames(main);
		tap(main.findViewById(R.id.feedBackButton), AtyFeedBack.class);
		tap(main.findViewById(R.id.btn_setting), AtySetting.class);
		// The left title-bar button opens the side menu, and its header then opens the user's info
		// screen.
		main.findViewById(R.id.title_bar_left_menu).performClick();
		Screens.frames(main);
		tap(main.resideMenuInfo, AtyUserInfo.class);
	}
}
