/*
 * Runs the login screen against a local PortalServer on a device that Accounts.device prepares. It
 * covers a password login, an initial-password login, a dynamic-code login followed by a new
 * password, and the tips for missing or wrong entries. enterAccount types the account and the
 * captcha, which makes the screen ask the server how the account signs in; the answer turns the
 * code field into a masked password field or a numeric code field. Login clicks only reach the
 * server after agreeToTerms, and sent reads the server's request log to check what was posted.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.CaptchaGenerator;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.lock.CreateGesturePasswordActivity;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;
import com.zentaria.iportal.standin.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the start opens it for a device that no user has logged in from. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

	private AtyLogin openLogin() {
		// Each call builds a fresh activity through its whole lifecycle.
		return Robolectric.buildActivity(AtyLogin.class, new Intent(app, AtyLogin.class).setFlags(4)).setup().get();
	}

	private static void type(View screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The last request the server received for this operation, or null. */
	private Request sent(String operation) {
		// The loop keeps overwriting last, so the latest match wins; null means no request path
		// ended in "/" + operation, which the last test uses to prove no login was sent.
		Request last = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				last = request;
			}
		}
		return last;
	}

	/** Types the account and the captcha, which asks the server how the account signs in. */
	private AtyLogin enterAccount(String account) throws InterruptedException {
		AtyLogin login = openLogin();
		type(login.getWindow().getDecorView(), R.id.login_account_et, account);
		// The code the screen expects is read from the CaptchaGenerator singleton, so the typed
		// captcha is correct.
		type(login.getWindow().getDecorView(), R.id.login_securitycode_et, CaptchaGenerator.getInstance().getCode());
		// A correct captcha starts the account query behind progressDialog; once the dialog
		// closes, the code field has taken its final input type.
		assertTrue(Screens.idleUntil(() -> !login.progressDialog.isShowing(), 10));
		return login;
	}

	/** Ticks the terms box and confirms the terms dialog. */
	private void agreeToTerms(AtyLogin login) throws InterruptedException {
		login.findViewById(R.id.cb_serice_terms_book).performClick();
		Dialog terms = ShadowDialog.getLatestDialog();
		WebView page = (WebView) terms.findViewById(R.id.webView);
		// The terms dialog must have loaded the page at ServiceUrls.touserPageUrl into its
		// WebView.
		assertEquals(ServiceUrls.touserPageUrl, shadowOf(page).getLastLoadedUrl());
		terms.findViewById(R.id.confirm_button).performClick();
		// The agreement is saved through SettingsStore, which may happen after the click returns,
		// so the test waits for the flag.
		assertTrue(Screens.idleUntil(() -> SettingsStore.isServiceTermsAgreed(app), 10));
	}

	@Test
	public void passwordLoginOpensGestureCreation() throws Exception {
		AtyLogin login = enterAccount("p1020301");
		EditText password = (EditText) login.findViewById(R.id.login_dynamiccode_et);
		// A password account gets a masked text field, and the get-code button stays hidden.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
		assertEquals(View.GONE, login.findViewById(R.id.get_dynamic_paw).getVisibility());

		agreeToTerms(login);
		User user = server.data().user("P1020301");
		// Agreeing is also recorded on the server's user.
		assertTrue(user.isTermsAgreed());

		password.setText("Spring2024");
		login.findViewById(R.id.login_login_bt).performClick();
		Intent next = Screens.nextStarted(app, 10);
		assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());
		// The password login passes FLAGS 5 to gesture creation; the initial-password login in the
		// next test passes 7.
		assertEquals(5, next.getIntExtra("FLAGS", 0));
		assertTrue(login.isFinishing());
		assertEquals("P1020301", SettingsStore.getUserId(app));
		// The typed password is sent as parameter s5 of the CKLNCOM request.
		assertEquals("Spring2024", sent("CKLNCOM").params().get("s5"));
		// Logging in binds the device's IMEI to the user on the server.
		assertTrue(user.getDevices().contains(Accounts.IMEI));
		// The user info arrives after the next screen starts, so it is polled for.
		assertTrue(Screens.idleUntil(() -> App.getInstance().getUserInfo() != null, 10));
		assertEquals("陳志明", App.getInstance().getUserInfo().getEmpName());
	}

	@Test
	public void initialPasswordLoginGoesOnToTheFirstPassword() throws Exception {
		AtyLogin login = enterAccount("P1020302");
		agreeToTerms(login);
		type(login.getWindow().getDecorView(), R.id.login_dynamiccode_et, "Summer2024");
		login.findViewById(R.id.login_login_bt).performClick();
		Intent next = Screens.nextStarted(app, 10);
		assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra("FLAGS", 0));
		// The typed initial password goes on as DefaultPWD, so the next screens can replace it.
		assertEquals("Summer2024", next.getStringExtra("DefaultPWD"));
	}

	@Test
	public void dynamicCodeLoginSetsANewPassword() throws Exception {
		AtyLogin login = enterAccount("P1020304");
		EditText code = (EditText) login.findViewById(R.id.login_dynamiccode_et);
		// A dynamic-code account gets a numeric field and a visible get-code button.
		assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType());
		View getCode = login.findViewById(R.id.get_dynamic_paw);
		assertEquals(View.VISIBLE, getCode.getVisibility());

		getCode.performClick();
		assertTrue(Screens.idleUntil(() -> !login.progressDialog.isShowing(), 10));
		// The code request must go out as a POST to CMTCOM.
		assertEquals("POST", sent("CMTCOM").method());
		// lastCode returns what the server sent to this phone; the toast shows the number with its
		// middle digits masked.
		String sms = server.data().lastCode("09123450604");
		assertNotNull(sms);
		assertEquals("動態密碼已發送至0912***604。", ShadowToast.getTextOfLatestToast());

		agreeToTerms(login);
		code.setText(sms);
		login.findViewById(R.id.login_login_bt).performClick();
		Intent next = Screens.nextStarted(app, 10);
		assertEquals(AtyForgetPwdNext.class.getName(), next.getComponent().getClassName());
		// The message id sent as s4 of UPSCOM is handed on as dynamicMessageId, with first set to
		// true.
		assertEquals(sent("UPSCOM").params().get("s4"), next.getStringExtra("dynamicMessageId"));
		assertTrue(next.getBooleanExtra("first", false));

		// The new-password screen is built from the same intent the login started.
		AtyForgetPwdNext newPassword = Robolectric.buildActivity(AtyForgetPwdNext.class, next).setup().get();
		type(newPassword.getWindow().getDecorView(), R.id.forgetpwd_newpwd_et, "Winter2025");
		type(newPassword.getWindow().getDecorView(), R.id.forgetpwd_confirmnewpwd_et, "Winter2025");
		newPassword.findViewById(R.id.forgetpwd_lastsubmit_bt).performClick();
		next = Screens.nextStarted(app, 10);
		assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("FLAGS", 0));
		assertEquals("P1020304", SettingsStore.getUserId(app));
		User user = server.data().user("P1020304");
		// The new password replaces the old one on the server, and the device is bound as with a
		// password login.
		assertEquals("Winter2025", user.getPassword());
		assertTrue(user.getDevices().contains(Accounts.IMEI));
	}

	@Test
	public void missingOrWrongEntriesGiveTheirTips() throws Exception {
		AtyLogin login = openLogin();
		View screen = login.getWindow().getDecorView();
		View loginButton = login.findViewById(R.id.login_login_bt);
		// The screen checks the account first, then the captcha, the password and the terms; each
		// click stops at the first entry that is missing.
		loginButton.performClick();
		assertEquals("請輸入工號", ShadowToast.getTextOfLatestToast());
		login.findViewById(R.id.get_dynamic_paw).performClick();
		assertEquals("輸入的賬戶名不能為空", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.login_account_et, "P1020301");
		loginButton.performClick();
		assertEquals("請輸入驗證碼", ShadowToast.getTextOfLatestToast());
		String captcha = CaptchaGenerator.getInstance().getCode();
		// Drops the first character and appends 'x', or 'y' when the first was 'x', so the length
		// stays the same and the result always differs: "ab12" becomes "b12x".
		String wrong = captcha.substring(1) + (captcha.charAt(0) == 'x' ? 'y' : 'x');
		type(screen, R.id.login_securitycode_et, wrong);
		// A full-length wrong code gives the inputing_verification_code toast as soon as it is
		// typed.
		assertEquals(app.getString(R.string.inputing_verification_code), ShadowToast.getTextOfLatestToast());
		loginButton.performClick();
		assertEquals("輸入的驗證碼不正確", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.nextStarted(app, 1));
		// None of the rejected entries so far has reached the server.
		assertTrue(server.requests().isEmpty());

		type(screen, R.id.login_securitycode_et, captcha);
		// The correct captcha starts the account query, which must finish before the password
		// checks apply.
		assertTrue(Screens.idleUntil(() -> !login.progressDialog.isShowing(), 10));
		loginButton.performClick();
		assertEquals("請輸入口令密碼", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.login_dynamiccode_et, "Autumn2024");
		loginButton.performClick();
		assertEquals("請閱讀<用戶告知書>", ShadowToast.getTextOfLatestToast());
		// Without agreement to the terms, no login request is sent.
		assertNull(sent("CKLNCOM"));

		agreeToTerms(login);
		loginButton.performClick();
		assertTrue(Screens.idleUntil(() -> !login.progressDialog.isShowing(), 10));
		assertEquals("帳號或密碼錯誤。", ShadowToast.getTextOfLatestToast());
		// A failed login replaces the captcha, opens no screen and stores no user id.
		assertFalse(captcha.equals(CaptchaGenerator.getInstance().getCode()));
		assertNull(Screens.nextStarted(app, 1));
		assertEquals("", SettingsStore.getUserId(app));
	}
}
