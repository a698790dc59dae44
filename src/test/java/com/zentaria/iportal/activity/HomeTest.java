/*
 * Drives the main screen under Robolectric against a PortalServer that is started before each test
 * and stopped after it, with employee P1020301 logged in. Each test builds AtyMain, taps its
 * banners, tiles and search controls, and checks which activity the app starts next, through
 * Screens.nextStarted or the shadow application, and what the server received, through sent.
 * runService starts IportalService and waits until its tasks drain and a GANS request has arrived;
 * the badges and the news banner are filled only after that. The hub helper opens a grid hub from
 * a tap, then taps its tiles in order and checks each started intent against that tile's
 * GridViewItem.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.android.widget.ViewFlow;
import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The home tab, the all-functions tab with the function search, and the grid hubs they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	/**
	 * A new server is made for each test, so sent only searches the requests made to this
	 * instance.
	 */
	private PortalServer server;
	private Application app;
	/**
	 * Built once in setUp with the "AtyMain" extra. Every test reads its views directly, and the
	 * hub test keeps tapping its tiles after other screens have been opened.
	 */
	private AtyMain main;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// The login must come before AtyMain is built: the home tab's GBICOM request carries this
		// employee number as s5, and the first test checks that.
		Accounts.logIn(server, "P1020301");
		main = Robolectric.buildActivity(AtyMain.class, new Intent(app, AtyMain.class).putExtra("AtyMain", ""))
				.setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The last request the server received for this operation. */
	private Request sent(String operation) {
		// Keeps overwriting the match, so a repeated operation returns its newest request and an
		// operation never sent returns null. The leading slash stops "GANS" from matching a path
		// that ends in something like "XGANS".
		Request last = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				last = request;
			}
		}
		return last;
	}

	/** The background service's start, as its alarm gives it: the data sync and the news. */
	private void runService() throws InterruptedException {
		// startCommand(0, 1) passes no flags and start id 1, which is how a single start of the
		// service looks.
		IportalService service = Robolectric.buildService(IportalService.class).create().startCommand(0, 1).get();
		// Both conditions are needed. A task count of zero can occur before the news task is
		// queued, so the GANS request must also have been seen before the badges are checked.
		assertTrue(Screens.idleUntil(() -> service.getTaskCounter().taskCount == 0 && sent("GANS") != null, 10));
	}

	private String started() throws InterruptedException {
		// Returns null when Screens.nextStarted finds no started activity within its limit of 2.
		// Tests assert on that null to prove that a tap opened nothing.
		Intent intent = Screens.nextStarted(app, 2);
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// Builds the class named by the intent's component, so a test can carry on into a screen
		// the app only asked to start. The unchecked cast relies on the caller's declared type
		// matching that class.
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
				.setup().get();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		// Searches the whole decor view, so views outside the content layout are found too.
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Taps the tile at this place of a grid, as a finger does (scrolled to it first). */
	private static void tap(AdapterView<?> grid, int position) {
		// A position outside the visible range has no child view. The grid is scrolled to it
		// first, and the main looper is idled 20 ms so the new children are laid out.
		if (position < grid.getFirstVisiblePosition() || position > grid.getLastVisiblePosition()) {
			grid.setSelection(position);
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
		// The child index is the position minus the first visible position: position 9 with
		// position 6 first on screen uses child 3. The position is passed as the id as well.
		grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
	}

	@Test
	public void homeTabShowsTheBannersAndNewsAndOpensItsTiles() throws Exception {
		ViewFlow flow = (ViewFlow) main.findViewById(R.id.viewflow);
		// The banners arrive asynchronously. Waiting for a selected view also ensures that GBICOM
		// was sent before its params are read.
		assertTrue(Screens.idleUntil(() -> flow.getSelectedView() != null, 10));
		assertEquals("P1020301", sent("GBICOM").params().get("s5"));
		Screens.frames(main);

		// The banner shown first opens its page; the third runs its function and shows the answer.
		flow.getSelectedView().performClick();
		Intent page = Screens.nextStarted(app, 2);
		assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url() + "eispwf/ActivityHTML/ActivityDetail.html?activity_id=A1",
				((GridViewItem) page.getSerializableExtra("itemInfo")).getViewUrl());
		// The third banner is the child two places after the selected one in the flow's child
		// order.
		flow.getChildAt(flow.indexOfChild(flow.getSelectedView()) + 2).performClick();
		// Requiring the status_message view makes the wait pass over any latest dialog that lacks
		// it.
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.status_message) != null, 10));
		assertEquals("報名成功：Family day picnic（Adult with children）。",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.status_message));
		ShadowDialog.getLatestDialog().dismiss();

		// These two arrays are parallel: tile i must open screens[i], so their orders must change
		// together.
		int[] tiles = { R.id.foodLayout, R.id.noticeLayout, R.id.talentLayout, R.id.happyTimeLayout,
				R.id.manageAreaLayout, R.id.pocketLayout, R.id.mobileOfficeLayout, R.id.selfServiceLayout };
		Class<?>[] screens = { AtySpiritFoodService.class, AtyNoticeDeliver.class, AtyTalentPraise.class,
				AtyHappyTimeMain.class, AtyManageArea.class, AtyPocketTreasure.class, AtyMobileOfficing.class,
				AtySelfService.class };
		for (int i = 0; i < tiles.length; i++) {
			// Each click is checked at once, because started() takes the next started intent and a
			// later click would queue another one.
			main.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), started());
		}

		// The news: two forms wait for this user's signature (mobile office, module 3).
		assertEquals(View.GONE, main.findViewById(R.id.newsBanner).getVisibility());
		runService();
		assertEquals("P1020301", sent("GANS").params().get("s4"));
		// Only badge 3 gets a count. Badges 2 and 8 stay hidden, so the count is not spread to
		// every tile.
		assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.badge3Layout).getVisibility() == View.VISIBLE, 10));
		assertEquals("2", text(main, R.id.badge3Text));
		assertEquals(View.GONE, main.findViewById(R.id.badge2Layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.badge8Layout).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.newsBanner).getVisibility());
		assertEquals("加班申請單 OT2405001 待您簽核", text(main, R.id.newsTitle));
		Screens.shoot(main, "home");
	}

	@Test
	public void allFunctionsTabOpensItsTilesAndSearchesTheMenuGuides() throws Exception {
		// The service runs before the tab is opened, the same order that the leave-tracking search
		// in the hub test uses.
		runService();
		main.findViewById(R.id.ly_functions).performClick();
		Screens.frames(main);
		ListView categories = (ListView) main.findViewById(R.id.functionList);
		assertEquals(8, categories.getAdapter().getCount());
		// Child 1 of the category list is the attendance group. Its tile 3 opens the password
		// gate, and FLAG names the screen that lies behind the gate.
		View attendance = categories.getChildAt(1);
		assertEquals(app.getString(R.string.all_functions_attendance_record_title), text(attendance, R.id.fun_tag_title));
		GridView tiles = (GridView) attendance.findViewById(R.id.category_content);
		assertEquals("績效查詢", text(tiles.getChildAt(3), R.id.gv_item_title));
		tap(tiles, 3);
		Intent gate = Screens.nextStarted(app, 2);
		assertEquals(SalaryPwdLoginActivity.class.getName(), gate.getComponent().getClassName());
		assertEquals("AtyPerformanceQuery", gate.getStringExtra("FLAG"));
		// A tile not ready yet is marked "stay tuned" and opens nothing.
		View allowance = tiles.getChildAt(6);
		assertEquals("津貼查詢", text(allowance, R.id.gv_item_title));
		assertEquals(View.VISIBLE, allowance.findViewById(R.id.gv_icon).getVisibility());
		assertEquals(app.getString(R.string.stay_tuned), allowance.findViewById(R.id.gv_icon).getContentDescription());
		// Tile 0 has its mark gone, which shows the "stay tuned" icon is set per tile.
		assertEquals(View.GONE, tiles.getChildAt(0).findViewById(R.id.gv_icon).getVisibility());
		tap(tiles, 6);
		assertNull(started());
		Screens.shoot(main, "all-functions");

		main.findViewById(R.id.searchButton).performClick();
		// An empty keyword only shows a toast.
		assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
		((EditText) main.findViewById(R.id.keyword)).setText(" 記錄 ");
		main.findViewById(R.id.searchButton).performClick();
		Intent intent = Screens.nextStarted(app, 2);
		// The keyword is trimmed before it is passed on: " 記錄 " arrives as "記錄".
		assertEquals("記錄", intent.getStringExtra("key"));
		AtyFunctionsSearchList search = open(intent);
		Screens.frames(search);
		// Two guides match the keyword, and both sit in a single group.
		assertEquals("查詢到的功能：2个", text(search, R.id.tv_prompt));
		ListView groups = (ListView) search.findViewById(R.id.lv_function_list);
		assertEquals(1, groups.getAdapter().getCount());
		View group = groups.getChildAt(0);
		assertEquals("自助查詢", text(group, R.id.title));
		View guide = ((GridView) group.findViewById(R.id.gridView_share)).getChildAt(0);
		assertEquals("請假記錄", text(guide, R.id.name));
		Screens.shoot(search, "function-search");
		guide.findViewById(R.id.handle).performClick();
		assertEquals(AtyLeaveRecords.class.getName(), started());

		((EditText) search.findViewById(R.id.et_function_serach)).setText("公告");
		search.findViewById(R.id.bt_function_serach).performClick();
		assertEquals("查詢到的功能：1个", text(search, R.id.tv_prompt));
		((EditText) search.findViewById(R.id.et_function_serach)).setText("薪資");
		search.findViewById(R.id.bt_function_serach).performClick();
		// When nothing matches, the prompt falls back to its hint string and the group list
		// empties.
		assertEquals(app.getString(R.string.aty_functions_search_prompt_hint), text(search, R.id.tv_prompt));
		assertEquals(0, groups.getAdapter().getCount());
		search.findViewById(R.id.img_clear).performClick();
		// The clear button both hides the prompt and empties the search field.
		assertEquals(View.GONE, search.findViewById(R.id.tv_prompt).getVisibility());
		assertEquals("", text(search, R.id.et_function_serach));
		search.findViewById(R.id.btn_back).performClick();
		// Back does not finish the search screen at once; it is finishing only after the main
		// looper has run for 500 ms.
		assertFalse(search.isFinishing());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertTrue(search.isFinishing());
	}

	/**
	 * Opens the hub by this tile and taps each of its tiles: a tile with a screen opens it (with
	 * the extra its menu gives), the others and "添加" open nothing.
	 */
	private AtyGridView hub(Runnable tapTile, Class<?> hubClass) throws Exception {
		// Each tap is followed by getNextStartedActivity, which takes that intent, so every tile's
		// result is checked on its own. The tile title is the failure message.
		tapTile.run();
		Intent intent = Screens.nextStarted(app, 2);
		assertEquals(hubClass.getName(), intent.getComponent().getClassName());
		AtyGridView hub = open(intent);
		Screens.frames(hub);
		GridView grid = (GridView) hub.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			GridViewItem item = (GridViewItem) grid.getAdapter().getItem(i);
			tap(grid, i);
			Intent next = shadowOf(app).getNextStartedActivity();
			// A tile with no intent class, or the "添加" tile, must start nothing.
			if (item.getIntentClass() == null || "添加".equals(item.getTitle())) {
				assertNull(item.getTitle(), next);
				continue;
			}
			assertEquals(item.getTitle(), item.getIntentClass().getName(), next.getComponent().getClassName());
			// Talent hub tiles send their whole GridViewItem as itemInfo. Other hubs send the
			// action URL under an extra named by the subtitle, except the form create and form
			// track hubs, where that check is skipped.
			if (hub instanceof AtyTalentPraise) {
				assertEquals(item.getTitle(), ((GridViewItem) next.getSerializableExtra("itemInfo")).getTitle());
			} else if (item.getSubtitle() != null && !(hub instanceof AtyMOFormCreate || hub instanceof AtyMOFormTrack)) {
				assertEquals(item.getActionUrl(), next.getStringExtra(item.getSubtitle()));
			}
		}
		return hub;
	}

	/**
	 * A linear search by title. When the title is absent it throws an AssertionError that carries
	 * the title, so the test fails naming the missing tile.
	 */
	private static int position(GridView grid, String title) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (title.equals(((GridViewItem) grid.getAdapter().getItem(i)).getTitle())) {
				return i;
			}
		}
		throw new AssertionError(title);
	}

	@Test
	public void everyTileOfTheHubsOpensItsScreen() throws Exception {
		AtyGridView office = hub(() -> main.findViewById(R.id.mobileOfficeLayout).performClick(), AtyMobileOfficing.class);
		assertEquals("移動辦公", ((TextView) office.findViewById(R.id.title)).getText().toString());
		Screens.shoot(office, "hub-mobile-office");
		GridView officeGrid = (GridView) office.findViewById(R.id.gridview);
		// This hub is opened from a tile inside the office hub rather than from main; position
		// finds that tile by its title.
		AtyGridView create = hub(() -> tap(officeGrid, position(officeGrid, "表單創建")), AtyMOFormCreate.class);
		// These hubs are opened from main's own tiles while the earlier hubs still exist, because
		// each activity is built separately.
		hub(() -> main.findViewById(R.id.manageAreaLayout).performClick(), AtyManageArea.class);
		hub(() -> main.findViewById(R.id.selfServiceLayout).performClick(), AtySelfService.class);
		hub(() -> main.findViewById(R.id.pocketLayout).performClick(), AtyPocketTreasure.class);
		hub(() -> main.findViewById(R.id.talentLayout).performClick(), AtyTalentPraise.class);
		AtyGridView food = hub(() -> main.findViewById(R.id.foodLayout).performClick(), AtySpiritFoodService.class);

		food.findViewById(R.id.btn_back).performClick();
		// Unlike the search screen's back button, this back finishes the hub at once.
		assertTrue(food.isFinishing());

		// Leave tracking is in no menu: the all-functions tab's function search finds its guide.
		runService();
		main.findViewById(R.id.ly_functions).performClick();
		((EditText) main.findViewById(R.id.keyword)).setText("請假單追蹤");
		main.findViewById(R.id.searchButton).performClick();
		// The search screen is built from the intent the search button started.
		AtyFunctionsSearchList search = open(Screens.nextStarted(app, 2));
		Screens.frames(search);
		View group = ((ListView) search.findViewById(R.id.lv_function_list)).getChildAt(0);
		assertEquals("行動辦公", text(group, R.id.title));
		View guide = ((GridView) group.findViewById(R.id.gridView_share)).getChildAt(0);
		assertEquals("請假單追蹤", text(guide, R.id.name));
		// The track hub is reached only through the guide's handle, and the same tile checks then
		// run on it.
		AtyGridView track = hub(() -> guide.findViewById(R.id.handle).performClick(), AtyMOFormTrack.class);

		// The news: the user's leave form waiting for its signer, on the first tile of each form hub.
		runService();
		// The form create and track hubs kept from earlier steps are checked after the second
		// service run.
		for (AtyGridView formHub : new AtyGridView[] { create, track }) {
			GridView grid = (GridView) formHub.findViewById(R.id.gridview);
			// The hub loop left each grid scrolled to its last tile. Scrolling back to the top
			// puts the first tile at child 0, and the wait also requires its badge to be visible.
			grid.setSelection(0);
			assertTrue(Screens.idleUntil(() -> grid.getFirstVisiblePosition() == 0
					&& grid.getChildAt(0).findViewById(R.id.rl_gv_item).getVisibility() == View.VISIBLE, 10));
			assertEquals("1", text(grid.getChildAt(0), R.id.gv_item_tv));
		}
	}
}
