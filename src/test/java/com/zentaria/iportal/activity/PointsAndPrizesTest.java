package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Points and prizes: the daily sign-in and its popups, golden egg, turntable, spikes, rights, orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsAndPrizesTest {

	private PortalServer server;
	private App app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = (App) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What the app keeps after a login, and the screen size AtyMain keeps when it opens. */
	private void logIn(String empNo) {
		SettingsStore.setUserId(app, empNo);
		UserBaseInfoResult info = new UserBaseInfoResult();
		info.setEmpNo(empNo);
		new UserInfoDao().replaceUserInfo(info);
		app.setNotifyIds(Arrays.asList(480, 800));
	}

	/** Idles the main looper (without moving its clock) until the condition holds. */
	private static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private List<Request> requests(String op) {
		List<Request> found = new java.util.ArrayList<Request>();
		for (Request request : server.requests()) {
			if (request.path().toUpperCase().endsWith(op)) {
				found.add(request);
			}
		}
		return found;
	}

	@Test
	public void dailySignInAddsThePointsOnceAndShowsTheRecords() throws Exception {
		logIn("P1020301");
		AtyIntegralSign sign = Robolectric.buildActivity(AtyIntegralSign.class,
				new Intent(app, AtyIntegralSign.class)).setup().get();
		until(() -> sign.lv_integral_sign.getAdapter() != null);
		assertEquals("120", text(sign, R.id.tv_my_money));
		assertEquals("2", text(sign, R.id.tv_ranking));
		assertEquals(3, sign.lv_integral_sign.getAdapter().getCount());
		assertTrue(sign.btn_get_integral_sign.isClickable());
		Screens.shoot(sign, "points-sign-in");

		sign.btn_get_integral_sign.performClick();
		until(() -> ShadowDialog.getLatestDialog() != null);
		Dialog prize = ShadowDialog.getLatestDialog();
		assertEquals("共獲得10个", ((TextView) prize.findViewById(R.id.message)).getText().toString());
		until(() -> "130".equals(text(sign, R.id.tv_my_money)));
		assertEquals("已經 \n簽到 ", sign.btn_get_integral_sign.getText().toString());
		assertFalse(sign.btn_get_integral_sign.isClickable());
		assertEquals("P1020301", requests("DAILYSIGN.SVC/AS").get(0).params().get("s4"));

		sign.findViewById(R.id.ll_integral_sign).performClick();
		Intent money = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSignMyMoney.class.getName(), money.getComponent().getClassName());
		AtyIntegralSignMyMoney records = Robolectric.buildActivity(AtyIntegralSignMyMoney.class, money).setup().get();
		until(() -> records.lv_integral_sign_list.getAdapter() != null);
		assertEquals(3, records.lv_integral_sign_list.getAdapter().getCount());
		@SuppressWarnings("unchecked")
		java.util.Map<String, Object> newest = (java.util.Map<String, Object>) records.lv_integral_sign_list.getAdapter().getItem(0);
		assertEquals("10", newest.get("money"));

		sign.findViewById(R.id.img_icon_integral).performClick();
		Intent icons = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSignIcons.class.getName(), icons.getComponent().getClassName());
		Robolectric.buildActivity(AtyIntegralSignIcons.class, icons).setup();
	}
}
