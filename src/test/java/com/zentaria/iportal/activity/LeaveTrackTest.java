/*
 * Drives the leave tracking screen against a local PortalServer, with P1020301 logged in before
 * each test and the server stopped after it. The screen opens on form LF20240520001, which is
 * still waiting for a signer. The test steps left through older forms until a toast says it has
 * reached the first one, then steps right back. It then cancels the newest form through the reason
 * dialog and checks the screen, the toast and the leave record the server keeps.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leave tracking: a leave form's sign steps, the forms before and after it, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTrackTest {

	private PortalServer server;
	private Application app;
	private AtyVacateTrack track;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Accounts.logIn talks to the server, so it must run after start().
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String text(int id) {
		// The idle conditions call this on every poll, so it reads the view afresh each time
		// instead of keeping the text.
		return ((TextView) track.findViewById(id)).getText().toString();
	}

	/** Taps the button and waits until the screen shows the form of this code. */
	private void tapFor(int button, String code) throws InterruptedException {
		track.findViewById(button).performClick();
		// Only the form code is sure to change from one form to the next, so a matching code is
		// how the test knows the new form has loaded; idleUntil must return true within its limit
		// of 10.
		assertTrue(Screens.idleUntil(() -> code.equals(text(R.id.vacate_code)), 10));
	}

	@Test
	public void theFormsAreBrowsedAndTheOneWaitingForItsSignerIsCancelled() throws Exception {
		track = Robolectric.buildActivity(AtyVacateTrack.class, new Intent(app, AtyVacateTrack.class)).setup().get();
		// The form data arrives asynchronously after setup(), so the test waits for the newest
		// form's code before reading any other field.
		assertTrue(Screens.idleUntil(() -> "LF20240520001".equals(text(R.id.vacate_code)), 10));
		assertEquals("簽核中", text(R.id.vacate_state));
		assertEquals("事假", text(R.id.vacate_track_type));
		assertEquals("2024/05/27 08:00", text(R.id.vacate_start_time));
		LinearLayout steps = (LinearLayout) track.findViewById(R.id.vacate_form_layout);
		// The step layout holds three rows, and row 1 names the signer the form is waiting for.
		assertEquals(3, steps.getChildCount());
		assertEquals("待簽核：林美華", ((TextView) steps.getChildAt(1).findViewById(R.id.vacate_who)).getText());

		tapFor(R.id.vacate_form_track_left, "LF20240506001");
		assertEquals("病假 / 普通病假", text(R.id.vacate_track_type));
		assertEquals("簽核完成", text(R.id.vacate_state));
		tapFor(R.id.vacate_form_track_left, "LF20240415001");
		// Stepping left from the first form only shows a toast and keeps the code, so tapFor
		// cannot be used here, because it waits for a new code.
		track.findViewById(R.id.vacate_form_track_left).performClick();
		assertTrue(Screens.idleUntil(() -> "這已經是您的第一張請假單。".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("LF20240415001", text(R.id.vacate_code));
		tapFor(R.id.vacate_form_track_right, "LF20240506001");
		tapFor(R.id.vacate_form_track_right, "LF20240520001");

		track.findViewById(R.id.vacate_form_cancel).performClick();
		// The cancel button opens a dialog that takes the reason; btn_ok sends it.
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.input_reason)).setText("證件已辦妥");
		reason.findViewById(R.id.btn_ok).performClick();
		assertTrue(Screens.idleUntil(() -> "已取消".equals(text(R.id.vacate_state)), 10));
		assertEquals(app.getString(R.string.leave_label153), ShadowToast.getTextOfLatestToast());
		assertEquals("LF20240520001", text(R.id.vacate_code));
		// The steps layout read before cancelling is still the screen's view, and its pending row
		// now shows the cancel reason.
		assertEquals("已取消：證件已辦妥", ((TextView) steps.getChildAt(1).findViewById(R.id.vacate_who)).getText());
		// The server keeps the reason on the leave record at index 2 of P1020301's list.
		assertEquals("證件已辦妥", server.hr().leaves("P1020301").get(2).cancelReason());
		assertEquals(View.GONE, track.findViewById(R.id.vacate_show_result).getVisibility());
	}
}
