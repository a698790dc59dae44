/*
 * Covers the points and prize screens: daily sign-in and its reminder popups, the golden egg, the
 * lucky turntable, limited spikes with their records, rights and orders. Each test gets a fresh
 * PortalServer, and setUp grants READ_PHONE_STATE and gives the TelephonyManager a fixed device
 * id. Each test logs in an employee through logIn, which also stores the screen size in App.
 * Server calls are checked through requests, which matches path suffixes in upper case.
 * Screens.frames and main-looper idling drive animations and timed popups forward. The last test
 * opens two copies of a screen to show the server refuses a chance or sign-in already used from
 * the other copy.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.bean.ProductAttribute;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
		// The shadow TelephonyManager returns this fixed device id to any code that asks for it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A login of the user, and the screen size AtyMain keeps when it opens. */
	private void logIn(String empNo) {
		Accounts.logIn(server, empNo);
		DisplayMetrics screen = app.getResources().getDisplayMetrics();
		// The current display width and height are stored in App as a two-item list, width first.
		app.setScreenSize(Arrays.asList(screen.widthPixels, screen.heightPixels));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The requests the stand-in received whose path ends with op (upper case). */
	private List<Request> requests(String op) {
		List<Request> found = new ArrayList<Request>();
		for (Request request : server.requests()) {
			// Only the path is upper-cased, so op must be given in upper case. For example,
			// "DAILYSIGN.SVC/AS" matches a path ending in dailysign.svc/as.
			if (request.path().toUpperCase().endsWith(op)) {
				found.add(request);
			}
		}
		return found;
	}

	@Test
	public void dailySignInAddsThePointsAndShowsTheRecords() throws Exception {
		logIn("P1020301");
		AtyIntegralSign sign = Robolectric.buildActivity(AtyIntegralSign.class,
				new Intent(app, AtyIntegralSign.class)).setup().get();
		// A list adapter is the sign the page has loaded. P1020301 starts with 120 points, rank 2,
		// three records and the sign-in button active.
		assertTrue(Screens.idleUntil(() -> sign.lv_integral_sign.getAdapter() != null, 10));
		assertEquals("120", text(sign, R.id.tv_my_money));
		assertEquals("2", text(sign, R.id.tv_ranking));
		assertEquals(3, sign.lv_integral_sign.getAdapter().getCount());
		assertTrue(sign.btn_get_integral_sign.isClickable());
		Screens.shoot(sign, "points-sign-in");

		// Signing in shows a 10-point popup and raises the balance to 130 (120 + 10). The button
		// text changes and it stops being clickable.
		sign.btn_get_integral_sign.performClick();
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
		Dialog prize = ShadowDialog.getLatestDialog();
		assertEquals("共獲得10个", ((TextView) prize.findViewById(R.id.message)).getText().toString());
		assertTrue(Screens.idleUntil(() -> "130".equals(text(sign, R.id.tv_my_money)), 10));
		assertEquals("已經 \n簽到 ", sign.btn_get_integral_sign.getText().toString());
		assertFalse(sign.btn_get_integral_sign.isClickable());
		assertEquals("P1020301", requests("DAILYSIGN.SVC/AS").get(0).params().get("s4"));

		// The points area opens the records screen, where the newest record is the 10 just added.
		sign.findViewById(R.id.ll_integral_sign).performClick();
		Intent money = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSignMyMoney.class.getName(), money.getComponent().getClassName());
		AtyIntegralSignMyMoney records = Robolectric.buildActivity(AtyIntegralSignMyMoney.class, money).setup().get();
		assertTrue(Screens.idleUntil(() -> records.lv_integral_sign_list.getAdapter() != null, 10));
		assertEquals(3, records.lv_integral_sign_list.getAdapter().getCount());
		@SuppressWarnings("unchecked")
		Map<String, Object> newest = (Map<String, Object>) records.lv_integral_sign_list.getAdapter().getItem(0);
		assertEquals("10", newest.get("money"));

		sign.findViewById(R.id.img_icon_integral).performClick();
		Intent icons = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSignIcons.class.getName(), icons.getComponent().getClassName());
		// The icons screen only has to get through setup without throwing.
		Robolectric.buildActivity(AtyIntegralSignIcons.class, icons).setup();
	}

	/**
	 * AtyMain.check's reminder (its tabs are not in the build yet, so the popup opens on a plain
	 * screen): a day after the last sign-in, with the level pictures saved, it shows RewardDialog(0).
	 */
	@Test
	public void signReminderClaimsTheRewardThenShowsTheLevelAndOpensTheSignInPage() throws Exception {
		logIn("P1020303");
		// A last sign-in on an earlier day and a JSON of level picture URLs on the server are
		// stored, so the reminder has something to claim and show.
		SettingsStore.setSignTime(app, "2024/04/30 08:00:00");
		SettingsStore.setSignUrl(app, "{\"levelPicUrl\":\"" + server.url() + "pic/level1.png\",\"namePicUrl\":\""
				+ server.url() + "pic/level1_name.png\"}");
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		// Showing the reminder records in settings that it has been shown.
		new RewardDialog(main, 0).show();
		Dialog reminder = ShadowDialog.getLatestDialog();
		assertTrue(SettingsStore.isSignDialogShown(app));

		// The action button claims through the SA call. The reminder closes, a 10-point popup
		// follows and the stored sign time changes.
		reminder.findViewById(R.id.reward_action).performClick();
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != reminder, 10));
		Dialog prize = ShadowDialog.getLatestDialog();
		assertFalse(reminder.isShowing());
		assertEquals("共獲得10个", ((TextView) prize.findViewById(R.id.message)).getText().toString());
		assertEquals("P1020303", requests("DAILYSIGN.SVC/SA").get(0).params().get("s4"));
		assertFalse("2024/04/30 08:00:00".equals(SettingsStore.getSignTime(app)));

		// Two seconds later the prize popup closes by itself and a level dialog for 50 follows,
		// with a details button.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertFalse(prize.isShowing());
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != prize, 10));
		Dialog level = ShadowDialog.getLatestDialog();
		assertEquals("共獲得50个", ((TextView) level.findViewById(R.id.reward_text)).getText().toString());
		Button details = (Button) level.findViewById(R.id.reward_action);
		assertEquals("查看詳情", details.getText().toString());

		// The details button opens the sign-in page and closes the level dialog.
		details.performClick();
		Intent sign = Screens.nextStarted(app, 5);
		assertEquals(AtyIntegralSign.class.getName(), sign.getComponent().getClassName());
		assertFalse(level.isShowing());
	}

	private AtyHitGoldenEgg openEgg() throws InterruptedException {
		AtyHitGoldenEgg egg = Robolectric.buildActivity(AtyHitGoldenEgg.class,
				new Intent(app, AtyHitGoldenEgg.class)).setup().get();
		// The egg layout turns visible once the chance count has loaded.
		assertTrue(Screens.idleUntil(() -> egg.rl_hit_egg.getVisibility() == View.VISIBLE, 10));
		return egg;
	}

	@Test
	public void goldenEggHitSpendsAChanceAndShowsThePrize() throws Exception {
		logIn("P1020301");
		AtyHitGoldenEgg egg = openEgg();
		assertEquals("您還有3次砸蛋機會", egg.tv_hit_egg_count.getText().toString());
		assertEquals(View.GONE, egg.progressbar.getVisibility());

		// The hammer is disabled while the hit plays, and two frames move the animation on before
		// the result dialog appears.
		egg.iv_hammer.performClick();
		assertFalse(egg.iv_hammer.isEnabled());
		Screens.frames(egg);
		Screens.frames(egg);
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
		Dialog result = ShadowDialog.getLatestDialog();
		TextView prize = (TextView) result.findViewById(R.id.username);
		assertTrue(Screens.idleUntil(() -> prize.getText().length() > 0, 10));
		// The hit request carries the employee number in s5 and the activity code in s6. The prize
		// is any one of three outcomes, so the test accepts each.
		Request hit = requests("DRAWAWARD.SVC/AKE").get(0);
		assertEquals("P1020301", hit.params().get("s5"));
		assertEquals("EGG2024", hit.params().get("s6"));
		assertTrue(Arrays.asList("Movie ticket", "20 points", "再接再厲").contains(prize.getText().toString()));
		Screens.shoot(egg, "points-golden-egg");

		// Closing the result lowers the chances from 3 to 2 and enables the hammer again.
		result.findViewById(R.id.close_button).performClick();
		assertEquals("您還有2次砸蛋機會", egg.tv_hit_egg_count.getText().toString());
		assertTrue(egg.iv_hammer.isEnabled());

		egg.findViewById(R.id.btn_prize_records).performClick();
		assertEquals(AtyPrizeRecords.class.getName(), Screens.nextStarted(app, 5).getComponent().getClassName());
	}

	private AtyLuckyTurntable openTurntable() throws InterruptedException {
		AtyLuckyTurntable turntable = Robolectric.buildActivity(AtyLuckyTurntable.class,
				new Intent(app, AtyLuckyTurntable.class)).setup().get();
		// The hidden progress bar means the prizes and chances have loaded.
		assertTrue(Screens.idleUntil(() -> turntable.refresh_turntable_progressbar.getVisibility() == View.GONE, 10));
		return turntable;
	}

	/** The angle (0 to 360) the pointer stands at once its animation has ended. */
	private static float pointerAngle(View pointer) {
		Animation turn = pointer.getAnimation();
		Transformation end = new Transformation();
		// The animation is sampled 1 ms past its end, which gives its final matrix.
		turn.getTransformation(turn.getStartTime() + turn.getDuration() + 1, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// For a rotation matrix, scale-x is the cosine and skew-y the sine, so atan2 gives
		// -180..180. Adding 360 and taking the remainder maps it to 0..360, so -45° becomes 315.
		return (float) ((Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360);
	}

	@Test
	public void luckyTurntableSpinStopsThePointerOnThePrizeAndShowsIt() throws Exception {
		logIn("P1020301");
		AtyLuckyTurntable turntable = openTurntable();
		assertEquals("您還有2次抽獎機會", turntable.id_lucky_turntable_resttimes.getText().toString());
		// The pan holds five child views and four prize ids, in slice order.
		assertEquals(5, turntable.rl_id_luckypan.getChildCount());
		assertEquals(Arrays.asList("11", "12", "13", "14"), Arrays.asList(turntable.idNumber));
		Screens.shoot(turntable, "points-lucky-turntable");

		// The pointer stops being clickable while it spins. The IDR call goes out with the
		// activity code in s5, and the chances drop from 2 to 1.
		turntable.id_lucky_turntable_pointer.performClick();
		assertFalse(turntable.id_lucky_turntable_pointer.isClickable());
		assertTrue(Screens.idleUntil(() -> !requests("DRAWAWARD.SVC/IDR").isEmpty()
				&& turntable.id_lucky_turntable_resttimes.getText().toString().equals("您還有1次抽獎機會"), 10));
		assertEquals("D2024", requests("DRAWAWARD.SVC/IDR").get(0).params().get("s5"));
		Screens.frames(turntable);
		// A frame plus three seconds of main-looper time let the spin end and the result dialog
		// open.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		int slice = Arrays.asList(turntable.idNumber).indexOf(String.valueOf(turntable.awardId));
		// With four 90° slices, slice s is centred at (s*360+180)/4 = 90s + 45, so slice 2 stops
		// near 225°, within 0.5°.
		assertEquals((slice * 360 + 180) / 4f, pointerAngle(turntable.id_lucky_turntable_pointer), 0.5f);
		assertTrue(turntable.id_lucky_turntable_pointer.isClickable());
		String[] names = { "Umbrella", "50 points", "謝謝參與", "Mug" };
		TextView won = (TextView) result.findViewById(R.id.notice_title);
		// Slice 2 holds no prize. Its dialog shows only a notice message and hides the title.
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
		assertTrue(Screens.idleUntil(() -> prizes.refresh_prize_records_progressbar.getVisibility() == View.GONE, 10));
		// When nothing was won the records show their empty notice. Otherwise the first record's
		// stock field holds the prize name.
		if (slice == 2) {
			assertEquals(View.VISIBLE, prizes.tv_prize_nomessage.getVisibility());
		} else {
			assertEquals(names[slice], ((ProductAttribute) prizes.adapter.getItem(0)).getStock());
		}
	}

	/** The row at this position as the list shows it now. */
	private static View row(Activity screen, ListView list, int position) {
		// Frames are run first so the list has laid out its rows. Children are indexed from the
		// first visible position, not from 0.
		Screens.frames(screen);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void prizeRecordsListWhatTheUserWon() throws Exception {
		logIn("P1020302");
		AtyPrizeRecords records = Robolectric.buildActivity(AtyPrizeRecords.class,
				new Intent(app, AtyPrizeRecords.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> records.adapter != null, 10));
		// P1020302 has two records: an umbrella from the turntable, then 20 points.
		assertEquals(2, records.adapter.getCount());
		View first = row(records, records.lv_prize_records, 0);
		assertEquals("轉盤抽獎", text(first, R.id.goods_name));
		assertEquals("Umbrella", text(first, R.id.stock));
		assertEquals("1", text(first, R.id.hb_number));
		assertEquals("20 points", text(row(records, records.lv_prize_records, 1), R.id.stock));
		assertEquals("P1020302", requests("DRAWAWARD.SVC/GDLOG").get(0).params().get("s4"));
		Screens.shoot(records, "points-prize-records");

		records.findViewById(R.id.btn_phone_list_back).performClick();
		assertTrue(records.isFinishing());
	}

	@Test
	public void limitedSpikeGrabLowersTheStockAndTheGiftIsCollectedInTheRecords() throws Exception {
		logIn("P1020301");
		AtyLimitedSpike spike = Robolectric.buildActivity(AtyLimitedSpike.class,
				new Intent(app, AtyLimitedSpike.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> spike.lv_spike_list.getAdapter() != null, 10));
		// Four spikes are listed. The coffee voucher has 5 left, row 3 has ended and row 2 has not
		// started yet.
		assertEquals(4, spike.lv_spike_list.getAdapter().getCount());
		View coffee = row(spike, spike.lv_spike_list, 0);
		assertEquals("5", text(coffee, R.id.vouchertime_item_textview));
		assertEquals("秒殺結束", text(row(spike, spike.lv_spike_list, 3), R.id.spike_timer_btn_item));
		assertEquals("馬上開始", text(row(spike, spike.lv_spike_list, 2), R.id.spike_timer_btn_item));
		Screens.shoot(spike, "points-limited-spike");

		// A grab refreshes the list with a new adapter, so waiting for a different instance waits
		// for the reload.
		ListAdapter before = spike.lv_spike_list.getAdapter();
		coffee.findViewById(R.id.spike_timer_btn_item).performClick();
		assertTrue(Screens.idleUntil(() -> spike.lv_spike_list.getAdapter() != before, 10));
		Dialog status = ShadowDialog.getLatestDialog();
		assertEquals("恭喜搶到！領取方式請看秒殺記錄。",
				((TextView) status.findViewById(R.id.status_message)).getText().toString());
		assertEquals("S01", requests("LIMITEDSPIKE.SVC/AS").get(0).params().get("s5"));
		// The grab sends S01 and the coffee stock drops from 5 to 4.
		assertEquals("4", text(row(spike, spike.lv_spike_list, 0), R.id.vouchertime_item_textview));

		spike.findViewById(R.id.tv_seckill_record).performClick();
		Intent intent = Screens.nextStarted(app, 5);
		AtySeckillRecord records = Robolectric.buildActivity(AtySeckillRecord.class, intent).setup().get();
		assertTrue(Screens.idleUntil(() -> records.aRecordAdapter != null, 10));
		assertEquals(2, records.aRecordAdapter.getCount());
		View won = row(records, records.listView, 0);
		assertEquals("Coffee voucher", text(won, R.id.records_name_tv));
		Button collect = (Button) won.findViewById(R.id.records_activity_btn);
		assertEquals(View.VISIBLE, collect.getVisibility());
		Screens.shoot(records, "points-seckill-records");

		// Collecting sends GAG for W1 and reloads the records with a second GAL. The collect
		// button then hides, and the get time starts with today's date.
		collect.performClick();
		assertTrue(Screens.idleUntil(() -> !requests("POCKETTREASURE.SVC/GAL").isEmpty()
				&& requests("POCKETTREASURE.SVC/GAL").size() == 2
				&& row(records, records.listView, 0).findViewById(R.id.records_activity_btn).getVisibility() == View.GONE, 10));
		assertEquals("領取成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("W1", requests("POCKETTREASURE.SVC/GAG").get(0).params().get("s5"));
		assertTrue(text(row(records, records.listView, 0), R.id.records_get_time_tv).startsWith(
				LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))));
	}

	@Test
	public void anEndedSpikeInARecycledRowSubmitsNothing() throws Exception {
		logIn("P1020301");
		AtyLimitedSpike spike = Robolectric.buildActivity(AtyLimitedSpike.class,
				new Intent(app, AtyLimitedSpike.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> spike.lv_spike_list.getAdapter() != null, 10));
		ListAdapter adapter = spike.lv_spike_list.getAdapter();
		// The row of the coffee voucher on sale, scrolled away and reused for the ended spike.
		View row = adapter.getView(0, null, spike.lv_spike_list);
		row = adapter.getView(3, row, spike.lv_spike_list);
		assertEquals("秒殺結束", text(row, R.id.spike_timer_btn_item));
		row.findViewById(R.id.spike_timer_btn_item).performClick();
		// idleUntil must run out its limit of 2 with no AS request sent.
		assertFalse(Screens.idleUntil(() -> !requests("LIMITEDSPIKE.SVC/AS").isEmpty(), 2));
	}

	@Test
	public void equitiesListTheUsersRights() throws Exception {
		logIn("P1020301");
		AtyMyEquities equities = Robolectric.buildActivity(AtyMyEquities.class,
				new Intent(app, AtyMyEquities.class)).setup().get();
		FrgPrivilegeInfo rights = (FrgPrivilegeInfo) equities.getSupportFragmentManager()
				.findFragmentById(R.id.frg_privilege_info);
		assertTrue(Screens.idleUntil(() -> rights.adapter != null, 10));
		assertEquals(2, rights.adapter.getCount());
		View parking = row(equities, rights.listView, 0);
		assertEquals("Parking space", text(parking, R.id.item_name));
		assertEquals("Building A, B2", text(parking, R.id.myprivilege_grade));
		// The start container of the parking row holds three child views.
		assertEquals(3, ((ViewGroup) parking.findViewById(R.id.myprivilege_start)).getChildCount());
		assertEquals("P1020301", requests("POCKETTREASURE.SVC/GMR").get(0).params().get("s4"));
		Screens.shoot(equities, "points-equities");
	}

	@Test
	public void ordersListTheUsersOrdersAndOpenTheirDetailPage() throws Exception {
		logIn("P1020301");
		AtyMyOrders orders = Robolectric.buildActivity(AtyMyOrders.class, new Intent(app, AtyMyOrders.class))
				.setup().get();
		assertTrue(Screens.idleUntil(() -> orders.lv_my_orders.getAdapter() != null, 10));
		assertEquals(2, orders.lv_my_orders.getAdapter().getCount());
		assertEquals(View.GONE, orders.refresh_my_order_progressbar.getVisibility());
		View first = row(orders, orders.lv_my_orders, 0);
		assertEquals("Coffee voucher", text(first, R.id.tvOrderTitle));
		assertEquals("PO-2024-0417", text(first, R.id.tvOrderDate));
		Screens.shoot(orders, "points-my-orders");

		first.findViewById(R.id.btnOrderDetail).performClick();
		Intent detail = Screens.nextStarted(app, 5);
		assertEquals(AtyWebView.class.getName(), detail.getComponent().getClassName());
		GridViewItem page = (GridViewItem) detail.getSerializableExtra("itemInfo");
		// The order detail URL is the server URL plus order/ and the order number. The web view
		// loads it, and the page is also fetched directly to check its content.
		assertEquals(server.url() + "order/PO-2024-0417", page.getViewUrl());
		AtyWebView web = Robolectric.buildActivity(AtyWebView.class, detail).setup().get();
		assertEquals(page.getViewUrl(), shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
		String html = new ApiService().requestData(page.getViewUrl());
		assertTrue(html, html.contains("Coffee voucher") && html.contains("訂單編號：PO-2024-0417")
				&& html.contains("Redeemed with 100 points"));
	}

	/**
	 * What is used up stays used up: a second sign-in the same day, a hit or a spin with no chance
	 * left (from a screen opened before the last one was used), and a spike another employee sold
	 * out, are each refused with their notice.
	 */
	@Test
	public void signInsChancesAndSpikesAreRefusedOnceUsedUp() throws Exception {
		logIn("P1020303");
		AtyIntegralSign page = Robolectric.buildActivity(AtyIntegralSign.class,
				new Intent(app, AtyIntegralSign.class)).setup().get();
		// The second page is opened before the first signs in, so its button is still active when
		// it is tapped.
		AtyIntegralSign earlierPage = Robolectric.buildActivity(AtyIntegralSign.class,
				new Intent(app, AtyIntegralSign.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> page.lv_integral_sign.getAdapter() != null
				&& earlierPage.lv_integral_sign.getAdapter() != null, 10));
		page.btn_get_integral_sign.performClick();
		assertTrue(Screens.idleUntil(() -> "50".equals(text(page, R.id.tv_my_money)), 10));
		earlierPage.btn_get_integral_sign.performClick();
		// The second sign-in does reach the server, as the second AS request, and is refused with
		// a toast. Its button is then disabled.
		assertTrue(Screens.idleUntil(() -> requests("DAILYSIGN.SVC/AS").size() == 2
				&& ShadowToast.getLatestToast() != null, 10));
		assertEquals("今天已經簽到過了，明天再來吧！", ShadowToast.getTextOfLatestToast());
		assertFalse(earlierPage.btn_get_integral_sign.isClickable());

		AtyHitGoldenEgg egg = openEgg();
		AtyHitGoldenEgg earlierEgg = openEgg();
		egg.iv_hammer.performClick();
		Screens.frames(egg);
		Screens.frames(egg);
		// The first egg screen uses the last chance (remain 0). A further tap there sends nothing
		// and leaves the hammer enabled, so only two hits reach the server in all.
		assertTrue(Screens.idleUntil(() -> requests("DRAWAWARD.SVC/AKE").size() == 1
				&& egg.hitEggResult.getRemainCount().equals("0"), 10));
		ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
		assertEquals("您還有0次砸蛋機會", egg.tv_hit_egg_count.getText().toString());
		egg.iv_hammer.performClick();
		assertTrue(egg.iv_hammer.isEnabled());
		// The earlier egg screen still shows chances. Its hit is sent and refused, with the notice
		// in the result dialog.
		earlierEgg.iv_hammer.performClick();
		Screens.frames(earlierEgg);
		Screens.frames(earlierEgg);
		Dialog notice = ShadowDialog.getLatestDialog();
		TextView said = (TextView) notice.findViewById(R.id.username);
		assertTrue(Screens.idleUntil(() -> said.getText().length() > 0, 10));
		assertEquals("您的砸蛋次數已用完。", said.getText().toString());
		assertEquals(2, requests("DRAWAWARD.SVC/AKE").size());

		AtyLuckyTurntable turntable = openTurntable();
		AtyLuckyTurntable earlierTurntable = openTurntable();
		turntable.id_lucky_turntable_pointer.performClick();
		assertTrue(Screens.idleUntil(() -> "您還有0次抽獎機會".equals(turntable.id_lucky_turntable_resttimes.getText().toString()),
				10));
		// The earlier turntable's spin is refused with a toast, and no pointer animation starts.
		earlierTurntable.id_lucky_turntable_pointer.performClick();
		assertTrue(Screens.idleUntil(() -> "您的抽獎次數已用完。".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals(null, earlierTurntable.id_lucky_turntable_pointer.getAnimation());
		// A turntable opened with no chances left shows a notice dialog at once, keeps the pointer
		// unclickable and changes the start label.
		AtyLuckyTurntable spent = openTurntable();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.notice_message));
		assertFalse(spent.id_lucky_turntable_pointer.isClickable());
		assertEquals("已抽獎", spent.id_lucky_turntable_start.getText().toString());

		AtyLimitedSpike spike = Robolectric.buildActivity(AtyLimitedSpike.class,
				new Intent(app, AtyLimitedSpike.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> spike.lv_spike_list.getAdapter() != null, 10));
		View concert = row(spike, spike.lv_spike_list, 1);
		assertEquals("1", text(concert, R.id.vouchertime_item_textview));
		// Another employee buys the last S02 directly through ApiService. The parameters are
		// AES-encrypted, URL-encoded and put into ServiceUrls.rnlUrl, and the reply's isOk is "1".
		assertEquals("1", new ApiService().actionSeckill(String.format(ServiceUrls.rnlUrl,
				URLEncoder.encode(AesUtil.encrypt("P1020302")), URLEncoder.encode(AesUtil.encrypt("S02")))).getIsOk());
		ListAdapter before = spike.lv_spike_list.getAdapter();
		// This screen still shows one left. The grab is refused as sold out, and after the reload
		// the row shows the spike as ended.
		concert.findViewById(R.id.spike_timer_btn_item).performClick();
		assertTrue(Screens.idleUntil(() -> spike.lv_spike_list.getAdapter() != before, 10));
		assertEquals("已搶完。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.status_message))
				.getText().toString());
		assertEquals("秒殺結束", text(row(spike, spike.lv_spike_list, 1), R.id.spike_timer_btn_item));
	}
}
