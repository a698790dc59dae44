/*
 * Tests the user's own contact info screen and its edit screen against a local PortalServer, with
 * P1020301 logged in before each test. Saving an unchanged mobile number with a new extension goes
 * straight through. A new mobile number first brings up a code dialog, and the server keeps the
 * old number until the code it recorded is typed in. After that, the server, the local UserInfoDao
 * copy and a newly built info screen all show the new values.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.standin.PortalServer;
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

/** The user's own info, opened from the side menu's header, and its change. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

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

	/**
	 * Reads a TextView's text by id anywhere under the given view, which can be the decor view of
	 * a screen or of a dialog.
	 */
	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void givenPhoneIsKeptAndTheOtherFieldsAreSavedAtOnce() throws Exception {
		// The edit screen is built from the intent the modify button started, so it opens with the
		// current values filled in.
		Robolectric.buildActivity(AtyUserInfo.class).setup().get().findViewById(R.id.btn_modify).performClick();
		AtyUserInfoModify modify = Robolectric.buildActivity(AtyUserInfoModify.class, Screens.nextStarted(app, 2)).setup().get();
		((EditText) modify.findViewById(R.id.et_modify_extension)).setText("560-1299");
		modify.findViewById(R.id.btn_save).performClick();
		// Only the extension changes here: the save ends with the contact-saved toast, and the
		// server's OfficeTEL field holds the new extension.
		assertTrue(Screens.idleUntil(() -> "您的聯絡資料已儲存。".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("560-1299", server.data().user("P1020301").info("OfficeTEL"));
	}

	@Test
	public void newPhoneIsSavedOnceTheCodeSentToItIsEntered() throws Exception {
		AtyUserInfo info = Robolectric.buildActivity(AtyUserInfo.class).setup().get();
		View screen = info.getWindow().getDecorView();
		// The starting values come from the server's data for this user.
		assertEquals("560-1201", text(screen, R.id.tv_office_tel));
		assertEquals("09123450601", text(screen, R.id.tv_mobile_tel));
		assertEquals("資訊技術處", text(screen, R.id.tv_dept_name));
		info.findViewById(R.id.btn_modify).performClick();
		Intent modifyIntent = Screens.nextStarted(app, 2);
		assertEquals(AtyUserInfoModify.class.getName(), modifyIntent.getComponent().getClassName());

		AtyUserInfoModify modify = Robolectric.buildActivity(AtyUserInfoModify.class, modifyIntent).setup().get();
		EditText phone = (EditText) modify.findViewById(R.id.et_modify_phone);
		assertEquals("09123450601", phone.getText().toString());
		View save = modify.findViewById(R.id.btn_save);
		phone.setText("");
		save.performClick();
		// Validation runs before any request. An empty phone gives the empty-number toast, and
		// 0912345699, with ten digits, fails the eleven-digit rule.
		assertEquals("手機號碼不能為空", ShadowToast.getTextOfLatestToast());
		phone.setText("0912345699");
		save.performClick();
		assertEquals("手機號碼必須為11位的數字", ShadowToast.getTextOfLatestToast());
		// Neither failed save sent a CUEI request to the server.
		assertTrue(server.requests().stream().noneMatch(r -> r.path().endsWith("CUEI")));

		((EditText) modify.findViewById(R.id.et_modify_extension)).setText("560-1299");
		phone.setText("09123456789");
		save.performClick();
		// The wait covers both sides of sending a code: the server has recorded a code for the new
		// number, and the latest showing dialog is the one with the code input, not an earlier
		// one.
		assertTrue(Screens.idleUntil(() -> server.data().lastCode("09123456789") != null
				&& ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.input_verify_code) != null, 10));
		Dialog verify = ShadowDialog.getLatestDialog();
		assertEquals("驗證碼已發送至09123456789。", text(verify.getWindow().getDecorView(),
				R.id.phone_num));
		User user = server.data().user("P1020301");
		// Until the code is entered, the server still holds the old number.
		assertEquals("09123450601", user.getPhone());

		((EditText) verify.findViewById(R.id.input_verify_code)).setText(server.data().lastCode("09123456789"));
		verify.findViewById(R.id.commit_btn).performClick();
		assertTrue(Screens.idleUntil(() -> "保存信息成功".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("09123456789", user.getPhone());
		assertEquals("560-1299", user.info("OfficeTEL"));
		// The local DAO's copy of the user's last info is updated along with the server's.
		UserBaseInfoResult kept = new UserInfoDao().getLastUserInfo("P1020301");
		assertNotNull(kept);
		assertEquals("09123456789", kept.getMobileTel());
		assertEquals("560-1299", kept.getOfficeTel());

		modify.finish();
		// A newly built info screen reads the saved values after the edit screen has finished.
		AtyUserInfo shown = Robolectric.buildActivity(AtyUserInfo.class).setup().get();
		assertEquals("560-1299", text(shown.getWindow().getDecorView(), R.id.tv_office_tel));
		assertEquals("09123456789", text(shown.getWindow().getDecorView(), R.id.tv_mobile_tel));
	}
}
