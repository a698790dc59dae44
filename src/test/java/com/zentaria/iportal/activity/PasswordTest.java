/*
 * Covers resetting a forgotten password with a text-message code and changing a known password,
 * against a fresh PortalServer. setUp only registers the device through Accounts.device; the
 * second test logs in itself. In the reset flow, a matching captcha sends CMTCOM, a second tap on
 * get-code sends the code, submitting the code goes through UPSCOM to AtyForgetPwdNext, and that
 * screen stores the new password once both fields match. The change screen checks its fields in
 * order on the device before anything is sent as CPWDCOM. sent returns the latest request whose
 * path ends with the operation, or null.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password set again by a text message code, and a password change. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.device(app);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void type(View screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private Request sent(String operation) {
		Request last = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				last = request;
			}
		}
		return last;
	}

	@Test
	public void forgottenPasswordIsSetAgainWithATextMessageCode() throws Exception {
		AtyForgetPwd forgot = Robolectric.buildActivity(AtyForgetPwd.class, new Intent(app, AtyForgetPwd.class))
				.setup().get();
		View screen = forgot.getWindow().getDecorView();
		// With the account empty, a tap on get-code only sets an error on the account field.
		View getCode = forgot.findViewById(R.id.forgetpwd_getdynamicpwd_tv);
		getCode.performClick();
		assertEquals(app.getString(R.string.account_no_empty_tip),
				((EditText) forgot.findViewById(R.id.forgetpwd_account_et)).getError().toString());

		type(screen, R.id.forgetpwd_account_et, "p1020301");
		// Typing the account and the current captcha sends a CMTCOM POST. The test waits for the
		// progress dialog to close and then expects flag_networkType to be "1".
		type(screen, R.id.forgetpwd_securitycode_et, CaptchaGenerator.getInstance().getCode());
		assertTrue(Screens.idleUntil(() -> !forgot.progressDialog.isShowing(), 10));
		assertEquals("POST", sent("CMTCOM").method());
		assertEquals("1", forgot.flag_networkType);

		// The second tap sends the code. The message masks the phone number, keeping the first
		// four and last three digits, so 09123450601 shows as 0912***601.
		getCode.performClick();
		assertTrue(Screens.idleUntil(() -> !forgot.progressDialog.isShowing(), 10));
		TextView message = (TextView) forgot.findViewById(R.id.forgetpwd_showMessage_tv);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertTrue(message.getText().toString().startsWith("動態密碼已發送至0912***601。"));
		// The code the server last sent to that number is read back and typed, as a user would
		// copy it from the message.
		String code = server.data().lastCode("09123450601");
		assertNotNull(code);

		type(screen, R.id.forgetpwd_dynamicpwd_et, code);
		forgot.findViewById(R.id.forgetpwd_submit_bt).performClick();
		Intent next = Screens.nextStarted(app, 10);
		assertEquals(AtyForgetPwdNext.class.getName(), next.getComponent().getClassName());
		// UPSCOM carries the typed code in s5 and the message id kept by the screen in s4.
		assertEquals(code, sent("UPSCOM").params().get("s5"));
		assertEquals(forgot.dynamicMessageId, sent("UPSCOM").params().get("s4"));

		AtyForgetPwdNext newPassword = Robolectric.buildActivity(AtyForgetPwdNext.class, next).setup().get();
		View nextScreen = newPassword.getWindow().getDecorView();
		type(nextScreen, R.id.forgetpwd_newpwd_et, "Blossom25");
		// A confirmation that differs from the new password puts the error on the confirmation
		// field. Once they match, the screen finishes and the server holds the new password.
		type(nextScreen, R.id.forgetpwd_confirmnewpwd_et, "Blossom52");
		newPassword.findViewById(R.id.forgetpwd_lastsubmit_bt).performClick();
		assertEquals(app.getString(R.string.equal_forgetpwd_newpwd),
				((EditText) newPassword.findViewById(R.id.forgetpwd_confirmnewpwd_et)).getError().toString());
		type(nextScreen, R.id.forgetpwd_confirmnewpwd_et, "Blossom25");
		newPassword.findViewById(R.id.forgetpwd_lastsubmit_bt).performClick();
		assertTrue(Screens.idleUntil(newPassword::isFinishing, 10));
		assertEquals(app.getString(R.string.iportal_set_new_password), ShadowToast.getTextOfLatestToast());
		assertEquals("Blossom25", server.data().user("P1020301").getPassword());
	}

	@Test
	public void passwordChangeChecksItsFieldsThenChangesIt() throws Exception {
		Accounts.logIn(server, "P1020301");
		AtyModifyPassword modify = Robolectric.buildActivity(AtyModifyPassword.class).setup().get();
		View screen = modify.getWindow().getDecorView();
		View submit = modify.findViewById(R.id.modify_pwd_submit_bt);
		// Empty fields are checked in the order old, new, confirm, and each gives its own toast.
		submit.performClick();
		assertEquals("請輸入舊密碼", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.modify_oldpwd_et, "Spring2024");
		submit.performClick();
		assertEquals("請輸入新密碼", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.new_pwd_et, "Rain5");
		submit.performClick();
		assertEquals("請輸入確認密碼", ShadowToast.getTextOfLatestToast());
		// "Rain5" has five characters, one short of the six the length rule asks for.
		type(screen, R.id.confrirm_pwd_et, "Rain5");
		submit.performClick();
		assertEquals(app.getString(R.string.password_should_greater_than_or_equalto_6digits_number_character),
				ShadowToast.getTextOfLatestToast());
		// The new and confirm fields now differ. This check also shows a dialog, and none of these
		// local refusals sends CPWDCOM.
		type(screen, R.id.new_pwd_et, "Spring2024");
		submit.performClick();
		assertEquals(app.getString(R.string.the_old_and_new_password_not_the_same), ShadowToast.getTextOfLatestToast());
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(server.requests().stream().noneMatch(r -> r.path().endsWith("CPWDCOM")));

		// A new password equal to the old one is only refused after the progress dialog closes.
		type(screen, R.id.confrirm_pwd_et, "Spring2024");
		submit.performClick();
		assertTrue(Screens.idleUntil(() -> !modify.progressDialog.isShowing(), 10));
		assertEquals("新密碼不能與舊密碼相同。", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.new_pwd_et, "Rainfall25");
		type(screen, R.id.confrirm_pwd_et, "Rainfall25");
		// A valid change finishes the screen, sends CPWDCOM with the employee number in s4, and
		// the server then holds the new password.
		submit.performClick();
		assertTrue(Screens.idleUntil(modify::isFinishing, 10));
		assertEquals(app.getString(R.string.msg_modify_pwd_done), ShadowToast.getTextOfLatestToast());
		assertEquals("P1020301", sent("CPWDCOM").params().get("s4"));
		assertEquals("Rainfall25", server.data().user("P1020301").getPassword());

		AtyModifyPassword again = Robolectric.buildActivity(AtyModifyPassword.class).setup().get();
		// The forgot-password button opens AtyForgetPwd with intent flags of exactly 5 and
		// finishes the change screen.
		again.findViewById(R.id.modifypwd_forgetpwd_bt).performClick();
		Intent forgot = Screens.nextStarted(app, 2);
		assertEquals(AtyForgetPwd.class.getName(), forgot.getComponent().getClassName());
		assertEquals(5, forgot.getFlags());
		assertTrue(again.isFinishing());
	}
}
