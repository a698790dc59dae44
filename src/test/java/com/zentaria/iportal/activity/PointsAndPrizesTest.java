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
import android.graphics.Matrix;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.ProductAttribute;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;
import com.zentaria.iportal.view.RewardDialog;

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
		DisplayMetrics screen = app.getResources().getDisplayMetrics();
		app.setNotifyIds(Arrays.asList(screen.widthPixels, screen.heightPixels));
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

	/**
	 * AtyMain.check's reminder (its tabs are not in the build yet, so the popup opens on a plain
	 * screen): a day after the last sign-in, with the level pictures saved, it shows RewardDialog(0).
	 */
	@Test
	public void signReminderClaimsTheRewardThenShowsTheLevelAndOpensTheSignInPage() throws Exception {
		logIn("P1020303");
		SettingsStore.setSignTime(app, "2024/04/30 08:00:00");
		SettingsStore.setSignUrl(app, "{\"levelPicUrl\":\"" + server.url() + "pic/level1.png\",\"namePicUrl\":\""
				+ server.url() + "pic/level1_name.png\"}");
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		new RewardDialog(main, 0).show();
		Dialog reminder = ShadowDialog.getLatestDialog();
		assertTrue(SettingsStore.isSignDialogShown(app));

		reminder.findViewById(R.id.reward_action).performClick();
		until(() -> ShadowDialog.getLatestDialog() != reminder);
		Dialog prize = ShadowDialog.getLatestDialog();
		assertFalse(reminder.isShowing());
		assertEquals("共獲得10个", ((TextView) prize.findViewById(R.id.message)).getText().toString());
		assertEquals("P1020303", requests("DAILYSIGN.SVC/SA").get(0).params().get("s4"));
		assertFalse("2024/04/30 08:00:00".equals(SettingsStore.getSignTime(app)));

		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertFalse(prize.isShowing());
		until(() -> ShadowDialog.getLatestDialog() != prize);
		Dialog level = ShadowDialog.getLatestDialog();
		assertEquals("共獲得50个", ((TextView) level.findViewById(R.id.reward_text)).getText().toString());
		Button details = (Button) level.findViewById(R.id.reward_action);
		assertEquals("查看詳情", details.getText().toString());

		details.performClick();
		Intent sign = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSign.class.getName(), sign.getComponent().getClassName());
		assertFalse(level.isShowing());
	}

	private AtyHitGoldenEgg openEgg() throws InterruptedException {
		AtyHitGoldenEgg egg = Robolectric.buildActivity(AtyHitGoldenEgg.class,
				new Intent(app, AtyHitGoldenEgg.class)).setup().get();
		until(() -> egg.rl_hit_egg.getVisibility() == View.VISIBLE);
		return egg;
	}

	@Test
	public void goldenEggHitSpendsAChanceAndShowsThePrize() throws Exception {
		logIn("P1020301");
		AtyHitGoldenEgg egg = openEgg();
		assertEquals("您還有3次砸蛋機會", egg.tv_hit_egg_count.getText().toString());
		assertEquals(View.GONE, egg.progressbar.getVisibility());

		egg.iv_hammer.performClick();
		assertFalse(egg.iv_hammer.isEnabled());
		Screens.frames(egg);
		Screens.frames(egg);
		until(() -> ShadowDialog.getLatestDialog() != null);
		Dialog result = ShadowDialog.getLatestDialog();
		TextView prize = (TextView) result.findViewById(R.id.username);
		until(() -> prize.getText().length() > 0);
		Request hit = requests("DRAWAWARD.SVC/AKE").get(0);
		assertEquals("P1020301", hit.params().get("s5"));
		assertEquals("EGG2024", hit.params().get("s6"));
		assertTrue(Arrays.asList("Movie ticket", "20 points", "Better luck next time").contains(prize.getText().toString()));
		Screens.shoot(egg, "points-golden-egg");

		result.findViewById(R.id.close_button).performClick();
		assertEquals("您還有2次砸蛋機會", egg.tv_hit_egg_count.getText().toString());
		assertTrue(egg.iv_hammer.isEnabled());

		egg.findViewById(R.id.btn_prize_records).performClick();
		assertEquals(AtyPrizeRecords.class.getName(), Screens.nextStarted(app, 5).getComponent().getClassName());
	}

	private AtyLuckyTurntable openTurntable() throws InterruptedException {
		AtyLuckyTurntable turntable = Robolectric.buildActivity(AtyLuckyTurntable.class,
				new Intent(app, AtyLuckyTurntable.class)).setup().get();
		until(() -> turntable.refresh_turntable_progressbar.getVisibility() == View.GONE);
		return turntable;
	}

	/** The angle (0 to 360) the pointer stands at once its animation has ended. */
	private static float pointerAngle(View pointer) {
		Animation turn = pointer.getAnimation();
		Transformation end = new Transformation();
		turn.getTransformation(turn.getStartTime() + turn.getDuration() + 1, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		return (float) ((Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360);
	}

	@Test
	public void luckyTurntableSpinStopsThePointerOnThePrizeAndShowsIt() throws Exception {
		logIn("P1020301");
		AtyLuckyTurntable turntable = openTurntable();
		assertEquals("您還有2次抽獎機會", turntable.id_lucky_turntable_resttimes.getText().toString());
		assertEquals(5, turntable.rl_id_luckypan.getChildCount());
		assertEquals(Arrays.asList("11", "12", "13", "14"), Arrays.asList(turntable.idNumber));
		Screens.shoot(turntable, "points-lucky-turntable");

		turntable.id_lucky_turntable_pointer.performClick();
		assertFalse(turntable.id_lucky_turntable_pointer.isClickable());
		until(() -> !requests("DRAWAWARD.SVC/IDR").isEmpty() && turntable.id_lucky_turntable_resttimes.getText()
				.toString().equals("您還有1次抽獎機會"));
		assertEquals("D2024", requests("DRAWAWARD.SVC/IDR").get(0).params().get("s5"));
		Screens.frames(turntable);
		Screens.frames(turntable);
		Screens.frames(turntable);
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		int slice = Arrays.asList(turntable.idNumber).indexOf(String.valueOf(turntable.awardId));
		assertEquals((slice * 360 + 180) / 4f, pointerAngle(turntable.id_lucky_turntable_pointer), 0.5f);
		assertTrue(turntable.id_lucky_turntable_pointer.isClickable());
		String[] names = { "Umbrella", "50 points", "Thanks", "Mug" };
		TextView won = (TextView) result.findViewById(R.id.notice_title);
		if (slice == 2) {
			assertEquals("怎麼沒中獎？", ((TextView) result.findViewById(R.id.notice_message)).getText().toString());
			assertEquals(View.GONE, won.getVisibility());
		} else {
			assertEquals(names[slice], won.getText().toString());
		}
		result.findViewById(R.id.close_button).performClick();

		turntable.findViewById(R.id.btn_lucky_prize_records).performClick();
		Intent records = Screens.nextStarted(app, 5);
		AtyPrizeRecords prizes = Robolectric.buildActivity(AtyPrizeRecords.class, records).setup().get();
		until(() -> prizes.refresh_prize_records_progressbar.getVisibility() == View.GONE);
		if (slice == 2) {
			assertEquals(View.VISIBLE, prizes.tv_prize_nomessage.getVisibility());
		} else {
			assertEquals(names[slice], ((ProductAttribute) prizes.adapter.getItem(0)).getStock());
		}
	}
}
