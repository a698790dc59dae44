/*
 * Tests the book city: its recommend, ranking and category fragments inside AtyMyBookCity, and one
 * category's books in AtyBookTypeDetail. A fresh PortalServer is used for each test, with
 * BookTesting.USER logged in through Accounts.logIn. Waits are made on the screens' own list
 * fields, and requests are checked by operation. GBBYC serves recommendations, with the page in
 * s6. GBBYR serves the ranking. GBBYTD serves a category, with the keyword in s6 and the page in
 * s7.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The book city's tabs, the books of one category, and their search and paging. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {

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

	private static List<String> titles(List<BookInfo> books) {
		List<String> titles = new ArrayList<String>();
		for (BookInfo book : books) {
			titles.add(book.getTitle());
		}
		return titles;
	}

	/** The last request to the operation, e.g. "GBBYC". */
	private Request last(String operation) {
		Request found = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				found = request;
			}
		}
		return found;
	}

	@Test
	public void bookCityShowsRecommendedRankedAndCategoryBooks() throws Exception {
		AtyMyBookCity city = Robolectric.buildActivity(AtyMyBookCity.class, new Intent(app, AtyMyBookCity.class)).setup().get();
		final FrgMyBookRecommend recommend = (FrgMyBookRecommend) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_recommend);
		// The first page holds five recommendations. Load more adds one, so the sixth book is the
		// whole second page.
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 5, 10));
		recommend.listView.findViewById(R.id.load_more_btn).performClick();
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 6, 10));
		assertEquals("The Night Ferry", recommend.bookList.get(5).getTitle());
		// The first row opens the details screen with that book's id, 1.
		BookTesting.tapRow(recommend.listView, 0);
		Intent details = Screens.nextStarted(app, 1);
		assertEquals(AtyMyBooKDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("1", details.getStringExtra("BOOKID"));
		assertEquals("341", recommend.bookList.get(0).getLookTimes());

		city.findViewById(R.id.ly_my_book_city_ranking).performClick();
		final FrgMyBookRanking ranking = (FrgMyBookRanking) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_ranking);
		assertTrue(Screens.idleUntil(() -> ranking.bookList.size() == 5, 10));
		assertEquals(Arrays.asList("Employee Handbook", "Leading Small Teams", "Monthly Review", "The Sea Road", "Time at Work"),
				titles(ranking.bookList));
		// Choosing the ranking tab shows its fragment and hides the recommend one. The five titles
		// must come in exactly this order.
		assertTrue(ranking.isVisible() && recommend.isHidden());

		city.findViewById(R.id.ly_my_book_city_type).performClick();
		final FrgMyBookCategory category = (FrgMyBookCategory) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_category);
		// Four categories. The view at position 1 is Management, built straight from the adapter
		// with its own nested list of three books.
		assertTrue(Screens.idleUntil(() -> category.books.size() == 4, 10));
		View management = category.bookList.getAdapter().getView(1, null, category.bookList);
		assertEquals("Management", ((TextView) management.findViewById(R.id.bookTitle)).getText().toString());
		ListView managementBooks = (ListView) management.findViewById(R.id.bookList);
		assertEquals(3, managementBooks.getAdapter().getCount());
		// A book in the nested list opens its details (id 8). A tap on the category's container
		// opens the whole category, passing its id and name.
		managementBooks.getAdapter().getView(0, null, managementBooks).findViewById(R.id.rel_message_detail).performClick();
		assertEquals("8", Screens.nextStarted(app, 1).getStringExtra("BOOKID"));
		management.findViewById(R.id.bookContainer).performClick();
		Intent type = Screens.nextStarted(app, 1);
		assertEquals(AtyBookTypeDetail.class.getName(), type.getComponent().getClassName());
		assertEquals("2", type.getStringExtra("typeId"));
		assertEquals("Management", type.getStringExtra("typeName"));
	}

	@Test
	public void anEmptyKeywordIsRefusedWithoutASearch() throws Exception {
		AtyMyBookCity city = Robolectric.buildActivity(AtyMyBookCity.class, new Intent(app, AtyMyBookCity.class)).setup().get();
		final FrgMyBookRecommend recommend = (FrgMyBookRecommend) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_recommend);
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 5, 10));
		// Each Request is kept as the object the server recorded. A later call makes last return a
		// different object, which the != checks below detect.
		final Request recommended = last("GBBYC");
		recommend.searchEdit.setText("  ");
		// A keyword made only of spaces is refused with a toast on the recommend tab and again on
		// the ranking tab.
		recommend.getView().findViewById(R.id.btn_myBookSearch).performClick();
		assertEquals("關鍵字不能為空", ShadowToast.getTextOfLatestToast());

		city.findViewById(R.id.ly_my_book_city_ranking).performClick();
		final FrgMyBookRanking ranking = (FrgMyBookRanking) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_ranking);
		assertTrue(Screens.idleUntil(() -> ranking.bookList.size() == 5, 10));
		final Request ranked = last("GBBYR");
		ranking.getView().findViewById(R.id.btn_myBookSearch).performClick();
		assertEquals("關鍵字不能為空", ShadowToast.getTextOfLatestToast());
		// For 2 s no new GBBYC or GBBYR call may arrive, and both lists keep their five books.
		assertFalse(Screens.idleUntil(() -> last("GBBYC") != recommended || last("GBBYR") != ranked, 2));
		assertEquals(5, recommend.bookList.size());
		assertEquals(5, ranking.bookList.size());
	}

	@Test
	public void categoryBooksListAndSearchOneCategory() throws Exception {
		Intent intent = new Intent(app, AtyBookTypeDetail.class).putExtra("typeId", "2").putExtra("typeName", "Management");
		final AtyBookTypeDetail detail = Robolectric.buildActivity(AtyBookTypeDetail.class, intent).setup().get();
		assertEquals("Management", ((TextView) detail.findViewById(R.id.tv_my_book_shelf_title)).getText().toString());
		assertTrue(Screens.idleUntil(() -> detail.list.size() == 3, 10));
		assertEquals(Arrays.asList("Leading Small Teams", "Notes on Quality", "Time at Work"), titles(detail.list));

		((TextView) detail.findViewById(R.id.book_type_serach)).setText("quality");
		detail.findViewById(R.id.bt_book_type_serach).performClick();
		// The search for quality finds Notes on Quality, so the case of the keyword does not
		// matter.
		assertTrue(Screens.idleUntil(() -> detail.list.size() == 1, 10));
		assertEquals("Notes on Quality", detail.list.get(0).getTitle());
		detail.adapter.getView(0, null, detail.aty_book_type_detail).findViewById(R.id.rel_message_detail).performClick();
		// The book's row opens its details with id 9.
		assertEquals("9", Screens.nextStarted(app, 1).getStringExtra("BOOKID"));

		detail.findViewById(R.id.btn_my_book_shelf).performClick();
		assertEquals(AtyMyBookShelf.class.getName(), Screens.nextStarted(app, 1).getComponent().getClassName());
		// The shelf button opens the shelf and finishes this screen.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aSearchStartsAtPageOneAndPagingStopsAfterTheLastPage() throws Exception {
		Intent intent = new Intent(app, AtyBookTypeDetail.class).putExtra("typeId", "2").putExtra("typeName", "Management");
		final AtyBookTypeDetail detail = Robolectric.buildActivity(AtyBookTypeDetail.class, intent).setup().get();
		assertTrue(Screens.idleUntil(() -> detail.list.size() == 3, 10));
		// Load more asks for page 2 (s7). That page is empty, so a toast appears, the list keeps
		// its three books and the end-of-list view shows.
		detail.aty_book_type_detail.findViewById(R.id.load_more_btn).performClick();
		assertTrue(Screens.idleUntil(() -> "暂无图书".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("2", last("GBBYTD").params().get("s7"));
		assertEquals(3, detail.list.size());
		assertEquals(View.VISIBLE, detail.aty_book_type_detail.findViewById(R.id.textview_show_over).getVisibility());
		((TextView) detail.findViewById(R.id.book_type_serach)).setText("week");
		detail.findViewById(R.id.bt_book_type_serach).performClick();
		assertTrue(Screens.idleUntil(() -> detail.list.size() == 1, 10));
		// A new search starts again from page 1, with the keyword in s6, even after paging.
		assertEquals("1", last("GBBYTD").params().get("s7"));
		assertEquals("week", last("GBBYTD").params().get("s6"));

		AtyMyBookCity city = Robolectric.buildActivity(AtyMyBookCity.class, new Intent(app, AtyMyBookCity.class)).setup().get();
		final FrgMyBookRecommend recommend = (FrgMyBookRecommend) city.getSupportFragmentManager().findFragmentById(R.id.frg_my_book_recommend);
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 5, 10));
		recommend.listView.findViewById(R.id.load_more_btn).performClick();
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 6, 10));
		// On the recommend tab, load more sends page 2 in s6. The search that follows resets it to
		// 1 and shows only its two matches.
		assertEquals("2", last("GBBYC").params().get("s6"));
		recommend.searchEdit.setText("lind");
		city.findViewById(R.id.btn_myBookSearch).performClick();
		assertTrue(Screens.idleUntil(() -> recommend.bookList.size() == 2, 10));
		assertEquals("1", last("GBBYC").params().get("s6"));
		assertEquals(Arrays.asList("The Sea Road", "The Night Ferry"), titles(recommend.bookList));
	}
}
