/*
 * Drives the form-signing screens under Robolectric against a PortalServer that is started fresh
 * before each test and stopped after it, with user P1020301 logged in. Each test builds
 * AtyMOFormSign, AtyFormDetail or AtyFormDetailList from an Intent and waits with
 * Screens.idleUntil for loading to finish. It then clicks ticks and buttons and checks the toasts
 * and views. It also checks the requests the server recorded and the per-form states kept in
 * server.data().office(). The requests helper picks recorded calls by operation name, and forms
 * and ticks open a form type's detail screen and collect its check boxes, so the tests read as
 * user steps followed by server-side checks.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.standin.OfficeData;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Forms to sign: the waiting form types, a type's forms with their lines, sign and return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormSignTest {

	/**
	 * A new instance is made in each setUp, so every test reads only its own recorded requests and
	 * office states.
	 */
	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// The server is started before Accounts.logIn, which is handed the running server to log
		// the user in against.
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		// Being in @After, this runs even when a test fails, so no test leaves its server running.
		server.stop();
	}

	/**
	 * Keeps the recorded requests whose path ends in "/" plus the operation, in the order the
	 * server received them, so get(0) is the first such call and get(1) the second. For example,
	 * "OFS" matches a path ending "/OFS" but not one ending "/XOFS".
	 */
	private List<Request> requests(String operation) {
		List<Request> found = new java.util.ArrayList<Request>();
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				found.add(request);
			}
		}
		return found;
	}

	/**
	 * Opens a type's detail screen with the same FORM_ID and title extras that the type list sends
	 * when an entry is clicked. It then waits, with a limit of 10 passed to idleUntil, until
	 * pb_refresh is GONE, which the tests take as loading done. The assert fails the test if the
	 * bar never hides.
	 */
	private AtyFormDetail forms(String formId, String name) throws InterruptedException {
		Intent intent = new Intent(app, AtyFormDetail.class).putExtra("FORM_ID", formId).putExtra("title", name);
		AtyFormDetail screen = Robolectric.buildActivity(AtyFormDetail.class, intent).setup().get();
		assertTrue(Screens.idleUntil(() -> screen.pb_refresh.getVisibility() == View.GONE, 10));
		return screen;
	}

	/** The tick boxes of the forms' tables: each form's header box, then one per line. */
	private static List<CheckBox> ticks(AtyFormDetail screen) {
		// Looked up afresh on each call, so after a reload it reflects only the rows now shown;
		// for the OT form, 3 boxes mean one header box plus two lines.
		return Office.views(screen.findViewById(R.id.ly_list), CheckBox.class, R.id.ck_select);
	}

	@Test
	public void theWaitingFormTypesReloadAndOpenAType() throws Exception {
		// The LOGIN_PWD extra must reach the type list's GWST request as s5, which the last assert
		// checks.
		Intent intent = new Intent(app, AtyMOFormSign.class).putExtra("LOGIN_PWD", "ok2468");
		AtyMOFormSign screen = Robolectric.buildActivity(AtyMOFormSign.class, intent).setup().get();
		ListView groups = (ListView) screen.findViewById(R.id.lv_form_sign_title_list);
		// Waits for the adapter and exactly two group rows, because ListView children exist only
		// after the adapter is set and the rows are laid out.
		assertTrue(Screens.idleUntil(() -> groups.getAdapter() != null && groups.getChildCount() == 2, 10));
		Screens.shoot(screen, "office-forms-to-sign");

		View personnel = groups.getChildAt(0);
		assertEquals("人事類表單", ((TextView) personnel.findViewById(R.id.listitem_sign_form_title)).getText().toString());
		ListView forms = (ListView) personnel.findViewById(R.id.listitem_sign_form_list);
		assertEquals(1, forms.getChildCount());
		View overtime = forms.getChildAt(0);
		assertEquals("加班申請單", ((TextView) overtime.findViewById(R.id.item_label)).getText().toString());
		assertEquals("1", ((TextView) overtime.findViewById(R.id.item_value)).getText().toString());

		// Clicking the entry must start AtyFormDetail with FORM_ID "OT" and the entry's label as
		// title, the same extras forms() passes when opening the detail screen directly.
		forms.performItemClick(overtime, 0, 0);
		// Waits, with a limit of 5, for the next activity the app starts.
		Intent open = Screens.nextStarted(app, 5);
		assertEquals(AtyFormDetail.class.getName(), open.getComponent().getClassName());
		assertEquals("OT", open.getStringExtra("FORM_ID"));
		assertEquals("加班申請單", open.getStringExtra("title"));
		assertEquals("ok2468", requests("GWST").get(0).params().get("s5"));
	}

	@Test
	public void signALineThenReturnTheRestWithAComment() throws Exception {
		AtyFormDetail screen = forms("OT", "加班申請單");
		assertEquals("勾選要簽核的加班明細", ((TextView) screen.findViewById(R.id.tv_prompt)).getText().toString());
		assertEquals("OT2405001", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
		// Index 0 is the form's header box and index 1 its first line, so ticking only index 1
		// signs just line OT2405001-1, as s8 then shows.
		List<CheckBox> ticks = ticks(screen);
		assertEquals(3, ticks.size());
		Screens.shoot(screen, "office-form-detail");

		ticks.get(1).performClick();
		screen.findViewById(R.id.btn_upload).performClick();
		// Signing reloads the list; a drop from three boxes to two shows the signed line left it.
		assertTrue(Screens.idleUntil(() -> ticks(screen).size() == 2, 10));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// In the sign request, s6 carries the BatchID-style key, s7 the form and s8 the one ticked
		// line; s9 and s11 are checked against the values the server expects for this action.
		Request sign = requests("OFS").get(0);
		assertEquals("OT-P1020301", sign.params().get("s6"));
		assertEquals("OT2405001", sign.params().get("s7"));
		assertEquals("OT2405001-1", sign.params().get("s8"));
		assertEquals("1341", sign.params().get("s9"));
		assertEquals("P1", sign.params().get("s11"));
		OfficeData office = server.data().office();
		// Only the signed line's state changes, to P1020303; the unticked line still reads
		// P1020301.
		assertEquals("P1020303", office.state("OT2405001-1"));
		assertEquals("P1020301", office.state("OT2405001-2"));

		((EditText) screen.findViewById(R.id.et_comment)).setText("請補附加班事由");
		// Select-all ticks every remaining box, shown here by the line box at index 1, so the
		// return that follows covers the whole form.
		screen.findViewById(R.id.ck_select_all).performClick();
		assertTrue(ticks(screen).get(1).isChecked());
		// Returning sends the comment typed above as s10, with s7 and s8 empty, unlike the sign
		// request.
		screen.findViewById(R.id.btn_refuse).performClick();
		assertTrue(Screens.idleUntil(() -> screen.tv_show_nomessage.getVisibility() == View.VISIBLE, 10));
		assertEquals("拒絕成功", ShadowToast.getTextOfLatestToast());
		// get(1) is the second OFS call, the return, because the helper keeps receive order.
		Request back = requests("OFS").get(1);
		assertEquals("", back.params().get("s7"));
		assertEquals("", back.params().get("s8"));
		assertEquals("1344", back.params().get("s9"));
		assertEquals("請補附加班事由", back.params().get("s10"));
		assertEquals(View.VISIBLE, screen.tv_show_nomessage.getVisibility());
		// The empty-list text ends with the type label passed as the title extra.
		assertEquals("目前沒有待簽核的加班申請單", screen.tv_show_nomessage.getText().toString());
		assertEquals("P1020303,returned", office.state("OT2405001"));
	}

	@Test
	public void signingWantsATickAndReturningAComment() throws Exception {
		// The BT type has a single form with no lines, so its only box sits at index 0.
		AtyFormDetail screen = forms("BT", "出差申請單");
		List<CheckBox> ticks = ticks(screen);
		assertEquals(1, ticks.size());

		// Signing with nothing ticked only shows a toast and sends no request.
		screen.findViewById(R.id.btn_upload).performClick();
		assertEquals("請勾選提交項!", ShadowToast.getTextOfLatestToast());
		ticks.get(0).performClick();
		// Returning with a tick but an empty comment is refused in the same way; the empty OFS
		// list below shows neither attempt reached the server.
		screen.findViewById(R.id.btn_refuse).performClick();
		assertEquals("請填寫簽核意見!", ShadowToast.getTextOfLatestToast());
		assertTrue(requests("OFS").isEmpty());

		// Signing with only the header box ticked sends the whole form: s7 holds the form id, s8
		// is empty, and the server marks the form approved.
		screen.findViewById(R.id.btn_upload).performClick();
		assertTrue(Screens.idleUntil(() -> screen.tv_show_nomessage.getVisibility() == View.VISIBLE, 10));
		Request sign = requests("OFS").get(0);
		assertEquals("BT2405002", sign.params().get("s7"));
		assertEquals("", sign.params().get("s8"));
		assertEquals("目前沒有待簽核的出差申請單", screen.tv_show_nomessage.getText().toString());
		assertEquals("approved", server.data().office().state("BT2405002"));
	}

	/** Drags the finger down the pull-down view and lets go. */
	private static void pullDown(View view) {
		// All events share one down time. The moves go to y = 100, 120 and 300, a 200-pixel drag,
		// and are stamped now + y so that time rises with position. The finger lifts at y 300
		// after 400 ms.
		long now = SystemClock.uptimeMillis();
		int[] ys = { 100, 120, 300 };
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
		for (int y : ys) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 50, 300, 0));
	}

	@Test
	public void aLinesEntriesPageByPageAndSignSome() throws Exception {
		// BatchID, KeyID and RowID name the line whose entries are listed; they match the s6, s8
		// and s7 values sent when that line was signed on the detail screen.
		Intent intent = new Intent(app, AtyFormDetailList.class).putExtra("FORM_ID", "OT")
				.putExtra("BatchID", "OT-P1020301").putExtra("KeyID", "OT2405001-1").putExtra("RowID", "OT2405001")
				.putExtra("title", "加班申請單");
		AtyFormDetailList screen = Robolectric.buildActivity(AtyFormDetailList.class, intent).setup().get();
		TextView pages = (TextView) screen.findViewById(R.id.tv_total_page);
		assertTrue(Screens.idleUntil(() -> screen.ly_show_data.getVisibility() == View.VISIBLE, 10));
		// The first page shows 3 entries out of two pages.
		assertEquals("第1頁  共2頁", pages.getText().toString());
		assertEquals("勾選要簽核的加班日期", ((TextView) screen.findViewById(R.id.tv_prompt)).getText().toString());
		assertEquals(3, ((ListView) screen.findViewById(R.id.lv_detail_list)).getCount());
		Screens.shoot(screen, "office-form-detail-list");

		// Load more asks for page 2; the wait needs both the second GWSD call and the page label
		// changing to page 2.
		screen.load_more_btn.performClick();
		assertTrue(Screens.idleUntil(() -> requests("GWSD").size() == 2
				&& "第2頁  共2頁".equals(pages.getText().toString()), 10));
		assertEquals(2, ((ListView) screen.findViewById(R.id.lv_detail_list)).getCount());
		// textview_show_over is expected visible once the last page, holding 2 entries, is shown.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_show_over).getVisibility());

		// Releasing the pull-down asks for a refresh; idling the main looper 2 seconds lets
		// delayed work queued after the release run before the page-1 wait.
		pullDown(screen.mPullDownScrollView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(Screens.idleUntil(() -> "第1頁  共2頁".equals(((TextView) screen.findViewById(R.id.tv_total_page)).getText().toString()),
				10));
		// The third GWSD call, made by the refresh, sends s10 "1", so the list starts again from
		// page 1.
		assertEquals("1", requests("GWSD").get(2).params().get("s10"));

		ListView list = (ListView) screen.findViewById(R.id.lv_detail_list);
		// Entry boxes under lv_detail_list use the id checkBox, not the ck_select used on the
		// detail screen.
		List<CheckBox> ticks = Office.views(list, CheckBox.class, R.id.checkBox);
		ticks.get(0).performClick();
		ticks.get(1).performClick();
		// Signing two of the five entries (3 + 2) reloads the list. The wait needs the fourth GWSD
		// call, the bar hidden and one page left. That page holds the remaining 3 entries.
		screen.findViewById(R.id.btn_upload).performClick();
		assertTrue(Screens.idleUntil(() -> requests("GWSD").size() == 4 && screen.pb_refresh.getVisibility() == View.GONE
				&& "第1頁  共1頁".equals(((TextView) screen.findViewById(R.id.tv_total_page)).getText().toString()), 10));
		Request sign = requests("OFS").get(0);
		assertEquals("OT2405001", sign.params().get("s7"));
		// s8 joins the ticked entry keys with commas, in list order.
		assertEquals("OT2405001-1-1,OT2405001-1-2", sign.params().get("s8"));
		assertEquals("P2", sign.params().get("s11"));
		assertEquals("P1020303", server.data().office().state("OT2405001-1-2"));
		assertEquals("P1020301", server.data().office().state("OT2405001-1-3"));
		assertEquals(3, ((ListView) screen.findViewById(R.id.lv_detail_list)).getCount());
	}
}
