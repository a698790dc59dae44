/*
 * Exercises SalaryPwdLoginActivity, the sign-password gate, whose behaviour after a right password
 * depends on the FLAG extra. setUp grants READ_PHONE_STATE and logs in as P1020301. A wrong
 * password only raises a toast, and its text differs between flags. With the right password, the
 * form-sign flag sends a GWST check and starts AtyMOFormSign with the password and the waiting
 * forms. The leave flag sets a result code and finishes. The performance flag starts
 * AtyPerformanceQuery with the fetched results.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.TagResult;
import com.zentaria.iportal.bean.WaitSignListResult;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign password asked before form signing, a leave form and the performance query. */
@RunWith(RobolectricTestRunner.class)
public class PasswordGateTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private SalaryPwdLoginActivity gate(String flag) {
		// FLAG decides both the gate's title and what happens after a right password.
		Intent intent = new Intent(app, SalaryPwdLoginActivity.class).putExtra("FLAG", flag);
		return Robolectric.buildActivity(SalaryPwdLoginActivity.class, intent).setup().get();
	}

	private static void submit(Activity gate, String password) {
		((EditText) gate.findViewById(R.id.salary_pwdlogin_pwd_et)).setText(password);
		gate.findViewById(R.id.salary_pwdlogin_submit_bt).performClick();
	}

	@Test
	public void theRightPasswordOpensTheFormsWaitingForTheSigner() throws Exception {
		SalaryPwdLoginActivity gate = gate("AtyMOFormSign");
		assertEquals("表單簽核", ((TextView) gate.findViewById(R.id.salary_pwd_login_title)).getText().toString());

		submit(gate, "wrong1");
		assertTrue(Screens.idleUntil(() -> "口令密碼不正確".equals(ShadowToast.getTextOfLatestToast()), 10));
		// A wrong password starts no screen.
		assertNull(shadowOf(app).getNextStartedActivity());

		submit(gate, "ok2468");
		// The started intent carries the typed password as LOGIN_PWD and the server's
		// WaitSignListResult, grouped by form type with each form's waiting count.
		Intent forms = Screens.nextStarted(app, 10);
		assertEquals(AtyMOFormSign.class.getName(), forms.getComponent().getClassName());
		assertEquals("ok2468", forms.getStringExtra("LOGIN_PWD"));
		WaitSignListResult waiting = (WaitSignListResult) forms.getSerializableExtra("WaitSignListResult");
		assertEquals("1", waiting.getIsOk());
		assertEquals("人事類表單", waiting.getList().get(0).getTypeName());
		assertEquals("加班申請單", waiting.getList().get(0).getList().get(0).getFormName());
		assertEquals("1", waiting.getList().get(0).getList().get(0).getWaitNum());
		assertEquals("行政類表單", waiting.getList().get(1).getTypeName());
		// The gate finishes itself once it has handed over to the form list.
		assertTrue(gate.isFinishing());

		// The last request is the GWST check, with the employee number in s4 and the password in
		// s5.
		Request check = server.requests().get(server.requests().size() - 1);
		assertTrue(check.path().endsWith("GWST"));
		assertEquals("P1020301", check.params().get("s4"));
		assertEquals("ok2468", check.params().get("s5"));
	}

	@Test
	public void theGateAnswersALeaveFormAndOpensThePerformanceResults() throws Exception {
		SalaryPwdLoginActivity leave = gate("AtyVacateSubmit");
		submit(leave, "wrong1");
		assertTrue(Screens.idleUntil(() -> "口令密碼不正確，請重試".equals(ShadowToast.getTextOfLatestToast()), 10));
		// After a wrong password the result code is still 0, the default.
		assertEquals(0, shadowOf(leave).getResultCode());
		submit(leave, "ok2468");
		assertTrue(Screens.idleUntil(leave::isFinishing, 10));
		// The right password sets RESULT_SUCCESS_AVS and finishes, so the leave form that opened
		// the gate gets the answer.
		assertEquals(SalaryPwdLoginActivity.RESULT_SUCCESS_AVS, shadowOf(leave).getResultCode());

		SalaryPwdLoginActivity performance = gate("AtyPerformanceQuery");
		submit(performance, "ok2468");
		Intent results = Screens.nextStarted(app, 10);
		assertEquals(AtyPerformanceQuery.class.getName(), results.getComponent().getClassName());
		// The performance results travel in the intent as a TagResult of two entries; the second
		// carries "B+".
		TagResult assessed = (TagResult) results.getSerializableExtra("dResultPerformance");
		assertEquals(2, assessed.getTags().size());
		assertEquals("B+", assessed.getTags().get(1).getColor());
	}
}
