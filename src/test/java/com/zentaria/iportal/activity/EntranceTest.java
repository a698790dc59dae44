/*
 * Robolectric tests of the entrance-rights and refused-passes screens, run on an 800dp-tall screen
 * so a whole page of rows fits. The texts() and view() helpers lay the screen out, then find views
 * by id through Office.views. tapCell clicks filter-dialog cells by their text, and lastRequest
 * returns the newest recorded request. The gate test searches, filters, resets and pages by
 * dragging the list with Hr.drag. The refused-passes test steps back year by year, then pages
 * through one year's records.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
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

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

/**
 * Entrance rights: totals, search, filter and pages of the gates; the refused passes of a year. On a
 * tall phone, where a page fits the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntranceTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The texts of the views of this id on the screen, laid out as the user sees them. */
	private static List<String> texts(Activity screen, int id) {
		// Layout runs on every call, so the idleUntil polls below see rows that arrived since the
		// last call.
		Screens.frames(screen);
		List<String> texts = new ArrayList<String>();
		for (TextView view : Office.views(screen.getWindow().getDecorView(), TextView.class, id)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	private static View view(Activity screen, int id) {
		Screens.frames(screen);
		// Returns the first view with the id, after laying the screen out.
		return Office.views(screen.getWindow().getDecorView(), View.class, id).get(0);
	}

	/** Taps the cell of the filter dialog showing this text. */
	private static void tapCell(Dialog filter, int id, String text) {
		// Every cell showing the text is clicked, not just the first one.
		for (TextView cell : Office.views(filter.getWindow().getDecorView(), TextView.class, id)) {
			if (text.equals(cell.getText().toString())) {
				cell.performClick();
			}
		}
	}

	private Request lastRequest() {
		// Throws IndexOutOfBoundsException when no request has been recorded yet.
		List<Request> requests = server.requests();
		return requests.get(requests.size() - 1);
	}

	@Test
	public void theGatesAreSearchedFilteredAndPaged() throws Exception {
		AtyEntranceGuard guard = Robolectric.buildActivity(AtyEntranceGuard.class, new Intent(app, AtyEntranceGuard.class))
				.setup().get();
		// The first load shows two areas, their gates in the first column and a count per gate in
		// the third.
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.info_article_name).size() == 2, 10));
		assertEquals(List.of("一般区域", "专案区域"), texts(guard, R.id.info_article_name));
		assertEquals(List.of("MLB", "FATP", "周邊門崗", "CSD"), texts(guard, R.id.detail_item_first));
		assertEquals(List.of("0", "1", "0", "1"), texts(guard, R.id.detail_item_third));

		((EditText) view(guard, R.id.et_search_content)).setText("C棟");
		view(guard, R.id.btn_search).performClick();
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.entrance_findaccount2).size() == 2, 10));
		assertEquals(List.of("C棟專案區入口", "C棟實驗室"), texts(guard, R.id.entrance_findaccount2));
		assertEquals(List.of("有效", "禁用"), texts(guard, R.id.entrance_findaccount4));

		// Tapping the bottom bar opens the filter dialog, fetched as the latest dialog.
		view(guard, R.id.ll_search_bottom).performClick();
		Dialog filter = ShadowDialog.getLatestDialog();
		Screens.frames(guard);
		tapCell(filter, R.id.toggleButton, "有效");
		tapCell(filter, R.id.filterbu_item_text, "MLB");
		((EditText) view(guard, R.id.et_search_content)).setText("");
		filter.findViewById(R.id.filter_button_confirm).performClick();
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.entrance_findaccount2).equals(List.of("A棟大門", "A棟二樓東門")), 10));
		// The filtered request's s6 and s7 values are checked, and the summary line lists every
		// filter choice.
		assertEquals("N", lastRequest().params().get("s6"));
		assertEquals("3515", lastRequest().params().get("s7"));
		assertEquals(List.of("区域:全部;状态:有效;BU:MLB;"), texts(guard, R.id.flagF));

		view(guard, R.id.ll_search_bottom).performClick();
		filter = ShadowDialog.getLatestDialog();
		// Reset and then confirm brings back the full list: 5 rows on page 1 of 2.
		filter.findViewById(R.id.filter_button_reset).performClick();
		filter.findViewById(R.id.filter_button_confirm).performClick();
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.entrance_findaccount2).size() == 5, 10));
		assertEquals(List.of("2"), texts(guard, R.id.text_page_all));
		// Dragging the list up loads page 2, which has two rows, and sends "2" as s9. Dragging
		// down goes back to page 1.
		Hr.drag(guard.entrance_listview_detail, -300);
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.entrance_findaccount2).equals(List.of("C棟實驗室", "北側門崗")), 10));
		assertEquals(List.of("2"), texts(guard, R.id.text_page_num));
		assertEquals("2", lastRequest().params().get("s9"));
		Hr.drag(guard.entrance_listview_detail, 300);
		assertTrue(Screens.idleUntil(() -> texts(guard, R.id.entrance_findaccount2).size() == 5, 10));
		assertEquals(List.of("1"), texts(guard, R.id.text_page_num));

		guard.findViewById(R.id.entrance_to_exception).performClick();
		assertEquals(AtyEntranceException.class.getName(), Screens.nextStarted(app, 5).getComponent().getClassName());
	}

	@Test
	public void theRefusedPassesOfAYearArePaged() throws Exception {
		AtyEntranceException exceptions = Robolectric.buildActivity(AtyEntranceException.class,
				new Intent(app, AtyEntranceException.class)).setup().get();
		TextView none = (TextView) exceptions.findViewById(R.id.exception_show_tx);
		// The current year has no refused passes, so the screen shows its empty-year message.
		int year = Year.now().getValue();
		assertTrue(Screens.idleUntil(() -> (year + "年沒有被拒絕通行的記錄。").equals(none.getText().toString()), 10));
		// Moving past the current year is refused with a toast.
		exceptions.findViewById(R.id.exception_btn_right).performClick();
		assertEquals("還沒有到時間哦~", ShadowToast.getTextOfLatestToast());

		// Each left press goes back one year. The wait holds until the request's s5 and the year
		// label both read that year. The loop stops at 2024 and does not run when the current year
		// is 2024.
		for (int shown = year - 1; shown >= 2024; shown--) {
			exceptions.findViewById(R.id.exception_btn_left).performClick();
			String label = Integer.toString(shown);
			assertTrue(Screens.idleUntil(() -> label.equals(lastRequest().params().get("s5")) && server.requests().size() > 0
					&& ((TextView) exceptions.findViewById(R.id.exception_now_time)).getText().toString().equals(label), 10));
		}
		// In 2024, page 1 shows 5 records in four gate groups with counts 2, 1, 2 and 1, which sum
		// to the total of 6.
		assertTrue(Screens.idleUntil(() -> texts(exceptions, R.id.tv_entrance_exception_author_text).size() == 5, 10));
		assertEquals("C棟實驗室", texts(exceptions, R.id.tv_entrance_exception_author_text).get(0));
		assertEquals(List.of("C棟實驗室", "C棟專案區入口", "B棟機房", "A棟二樓東門"), texts(exceptions, R.id.title_detail_title));
		assertEquals(List.of("2", "1", "2", "1"), texts(exceptions, R.id.title_detail_detail));
		assertEquals(List.of("6"), texts(exceptions, R.id.tv_total_record_text));

		// Page 2 holds the single remaining record. Dragging back down returns to page 1 and its 5
		// rows.
		Hr.drag(exceptions.exception_listView, -300);
		assertTrue(Screens.idleUntil(() -> texts(exceptions, R.id.tv_entrance_exception_author_text).equals(List.of("A棟二樓東門")),
				10));
		assertEquals(List.of("2"), texts(exceptions, R.id.tv_page_content));
		Hr.drag(exceptions.exception_listView, 300);
		assertTrue(Screens.idleUntil(() -> texts(exceptions, R.id.tv_entrance_exception_author_text).size() == 5, 10));
	}
}
