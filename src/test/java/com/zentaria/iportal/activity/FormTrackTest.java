/*
 * Checks under Robolectric, against a PortalServer started fresh for each test, the screen listing
 * a user's filed forms and the discipline-rules page. The tracking test collapses and re-expands
 * an in-progress form, cancels it through the reason dialog, and checks both the cancel request
 * and the server's new state. It then switches to the closed tab, grouped by month. The rules test
 * checks the confirmation labels, the URL loaded in the WebView and the text of that page. Each
 * test logs in its own user, so setUp only starts the server.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.api.ServiceUrls;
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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forms a user filed: in progress (and cancelling one), closed by month; and the discipline rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormTrackTest {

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

	@Test
	public void cancelAFormInProgressThenSeeItClosed() throws Exception {
		Accounts.logIn(server, "P1020302");
		AtyAllFormTrack screen = Robolectric.buildActivity(AtyAllFormTrack.class).setup().get();
		ListView inProgress = screen.form_home_left_listview;
		// Waits for the adapter and one in-progress form row before reading children.
		assertTrue(Screens.idleUntil(() -> inProgress.getAdapter() != null && inProgress.getChildCount() == 1, 10));
		View form = inProgress.getChildAt(0);
		assertEquals("加班申請單", ((TextView) form.findViewById(R.id.title_txt_name)).getText().toString());
		// The single form starts expanded, with a route list of 3 entries.
		assertEquals(View.VISIBLE, form.findViewById(R.id.list_item_expandLayout).getVisibility());
		ListView route = (ListView) form.findViewById(R.id.item_list_detail);
		assertEquals(3, route.getAdapter().getCount());
		Screens.shoot(screen, "office-form-track");

		// Each click on the parent row toggles the expand layout, first to GONE and then back to
		// VISIBLE. The row is fetched again with getChildAt(0) for each step, so the check reads
		// the row now shown.
		form.findViewById(R.id.list_item_parentLayout).performClick();
		assertTrue(Screens.idleUntil(() -> inProgress.getChildAt(0).findViewById(R.id.list_item_expandLayout).getVisibility() == View.GONE,
				5));
		inProgress.getChildAt(0).findViewById(R.id.list_item_parentLayout).performClick();
		assertTrue(Screens.idleUntil(() -> inProgress.getChildAt(0).findViewById(R.id.list_item_expandLayout).getVisibility() == View.VISIBLE,
				5));

		// Cancel opens a dialog, and the reason typed into it is what the request sends as s6.
		inProgress.getChildAt(0).findViewById(R.id.cancel_btn).performClick();
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.input_reason)).setText("加班取消");
		reason.findViewById(R.id.btn_ok).performClick();
		// The cancelled form leaves the in-progress adapter, which becomes empty.
		assertTrue(Screens.idleUntil(() -> inProgress.getAdapter().getCount() == 0, 10));
		assertEquals("取消表单成功", ShadowToast.getTextOfLatestToast());
		// The cancel is taken as the last recorded request, so it must be the newest call when
		// read here. It carries the form id as s4, the type as s5, the reason as s6 and the user
		// as s7.
		Request cancel = server.requests().get(server.requests().size() - 1);
		assertEquals("OT2405001", cancel.params().get("s4"));
		assertEquals("OT", cancel.params().get("s5"));
		assertEquals("加班取消", cancel.params().get("s6"));
		assertEquals("P1020302", cancel.params().get("s7"));
		assertEquals("cancelled", server.data().office().state("OT2405001"));

		// The right tab loads closed forms; two month groups are awaited, the later month first.
		screen.findViewById(R.id.form_track_right).performClick();
		ListView closed = screen.form_home_right_listview;
		assertTrue(Screens.idleUntil(() -> closed.getAdapter() != null && closed.getChildCount() == 2, 10));
		assertEquals("2024/05", ((TextView) closed.getChildAt(0).findViewById(R.id.title_txt)).getText().toString());
		assertEquals("2024/04", ((TextView) closed.getChildAt(1).findViewById(R.id.title_txt)).getText().toString());
		// The first group's first entry shows its type in brackets, its time stamp and a list of 3
		// lines.
		View may = ((ListView) closed.getChildAt(0).findViewById(R.id.sub_info_group)).getChildAt(0);
		assertEquals("[加班申請單]", ((TextView) may.findViewById(R.id.secGroupID)).getText().toString());
		assertEquals("2024/05/06 09:12", ((TextView) may.findViewById(R.id.subItmeStatusType)).getText().toString());
		ListView lines = (ListView) may.findViewById(R.id.sectionItemGroup);
		assertEquals(3, lines.getAdapter().getCount());
		Screens.shoot(screen, "office-form-track-closed");
	}

	@Test
	public void theDisciplineRulesShowWhenTheUserConfirmedThem() throws Exception {
		Accounts.logIn(server, "P1020301");
		AtyViolateRecord screen = Robolectric.buildActivity(AtyViolateRecord.class).setup().get();
		TextView time = screen.tv_time;
		// Non-empty tv_time is the sign that the confirmation reply has been shown.
		assertTrue(Screens.idleUntil(() -> time.getText().length() > 0, 10));
		assertEquals("確認時間：2024/03/01 08:30:12", time.getText().toString());
		assertEquals("確認人：陳志明", ((TextView) screen.findViewById(R.id.mtxtUserName)).getText().toString());
		WebView rules = (WebView) screen.findViewById(R.id.wvw);
		// The shadow WebView records the loaded URL but does not render it, so the page is fetched
		// again through BitmapLoader.requestText to check its text.
		assertEquals(ServiceUrls.rewardHtmlUrl, shadowOf(rules).getLastLoadedUrl());
		assertTrue(new BitmapLoader().requestText(ServiceUrls.rewardHtmlUrl).contains("違紀處理規定"));
		// The screen's first request carries the logged-in user as s4.
		assertEquals("P1020301", server.requests().get(0).params().get("s4"));
	}
}
