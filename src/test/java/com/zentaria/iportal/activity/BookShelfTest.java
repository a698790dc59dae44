/*
 * Robolectric tests of the bookshelf screen, run against a PortalServer with the shared test user
 * logged in. The main test loads the three shelf books, then taps each one: the handbook, a plain
 * book and a magazine each open a different screen. It then long-presses to show a delete mark and
 * checks that a back press hides that mark before any later back press can close the screen.
 * Deleting a book shrinks both the list and the server's shelf. Two smaller tests cover a blanked
 * stored user id and a shelf load that fails.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.standin.PortalServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The bookshelf: my books' covers, what a tap opens by the book's kind, and deleting a book. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, BookTesting.USER);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void shelfOpensEachKindOfBookAndDeletesABookByItsMark() throws Exception {
		ActivityController<AtyMyBookShelf> controller = Robolectric.buildActivity(AtyMyBookShelf.class,
				new Intent(app, AtyMyBookShelf.class)).setup();
		final AtyMyBookShelf shelf = controller.get();
		// Books load asynchronously; the shelf order is handbook, The Sea Road, Monthly Review.
		assertTrue(Screens.idleUntil(() -> shelf.bookList.size() == 3, 10));
		assertEquals(Arrays.asList("Employee Handbook", "The Sea Road", "Monthly Review"),
				Arrays.asList(shelf.bookList.get(0).getTitle(), shelf.bookList.get(1).getTitle(), shelf.bookList.get(2).getTitle()));
		// The grid's adapter reports 10 cells for the 3 books, so the grid holds more cells than
		// books.
		assertEquals(10, shelf.bookGridView.getAdapter().getCount());

		// Row 0 opens AtyWebView, with the handbook's file URL in the "itemInfo" item.
		BookTesting.tapRow(shelf.bookGridView, 0);
		Intent web = Screens.nextStarted(app, 1);
		assertEquals(AtyWebView.class.getName(), web.getComponent().getClassName());
		GridViewItem page = (GridViewItem) web.getSerializableExtra("itemInfo");
		assertTrue(page.getViewUrl().endsWith("books/file?id=3&kind=book"));
		BookTesting.tapRow(shelf.bookGridView, 1);
		// Row 1, a plain book, opens its details with "BOOKID" 1. Row 2, a magazine, opens its
		// issue list by "BOOKNAME".
		Intent details = Screens.nextStarted(app, 1);
		assertEquals(AtyMyBooKDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("1", details.getStringExtra("BOOKID"));
		BookTesting.tapRow(shelf.bookGridView, 2);
		Intent issues = Screens.nextStarted(app, 1);
		assertEquals(AtyMyBookMagazineList.class.getName(), issues.getComponent().getClassName());
		assertEquals("Monthly Review", issues.getStringExtra("BOOKNAME"));

		// The handbook is on every shelf and has no delete mark; The Sea Road has one.
		Screens.frames(shelf);
		View handbook = shelf.bookGridView.getChildAt(0);
		// The long-press listener returns false for the handbook, so the press is not consumed.
		assertFalse(shelf.bookGridView.getOnItemLongClickListener().onItemLongClick(shelf.bookGridView, handbook, 0, 0));
		View sea = shelf.bookGridView.getChildAt(1);
		assertTrue(shelf.bookGridView.getOnItemLongClickListener().onItemLongClick(shelf.bookGridView, sea, 1, 1));
		assertEquals(View.VISIBLE, sea.findViewById(R.id.book_self_del_iv).getVisibility());
		// With a mark showing, back hides the operation view and leaves the screen open.
		shelf.onBackPressed();
		assertFalse(shelf.isFinishing());
		assertEquals(View.INVISIBLE, sea.findViewById(R.id.opera_item).getVisibility());

		shelf.bookGridView.getOnItemLongClickListener().onItemLongClick(shelf.bookGridView, sea, 1, 1);
		sea.findViewById(R.id.opera_item).performClick();
		// Tapping the operation view deletes The Sea Road. Monthly Review moves up to index 1, and
		// the server shelf keeps books 3 and 4.
		assertTrue(Screens.idleUntil(() -> shelf.bookList.size() == 2, 10));
		assertEquals("Monthly Review", shelf.bookList.get(1).getTitle());
		assertEquals(Arrays.asList("3", "4"), server.books().shelf(BookTesting.USER));
		shelf.onBackPressed();
		// With no mark showing, back now finishes the screen.
		assertTrue(shelf.isFinishing());
	}

	@Test
	public void aUserWhoseStoredIdIsLostGetsTheShelfOfTheKeptUserInfo() throws Exception {
		// Blanking the stored user id still yields the three-book shelf, and the id is stored
		// again as the test user.
		SettingsStore.setUserId(app, "");
		final AtyMyBookShelf shelf = Robolectric.buildActivity(AtyMyBookShelf.class,
				new Intent(app, AtyMyBookShelf.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> shelf.bookList.size() == 3, 10));
		assertEquals(BookTesting.USER, SettingsStore.getUserId(app));
	}

	@Test
	public void aShelfThatCannotBeLoadedStopsLoadingAndSaysSo() throws Exception {
		// The server is stopped before the screen opens. The failed load hides the progress bar,
		// shows the network-error toast and leaves the list empty.
		server.stop();
		final AtyMyBookShelf shelf = Robolectric.buildActivity(AtyMyBookShelf.class,
				new Intent(app, AtyMyBookShelf.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> shelf.refresh_my_book_shelf_load_progressbar.getVisibility() == View.GONE, 10));
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, shelf.bookList.size());
	}
}
