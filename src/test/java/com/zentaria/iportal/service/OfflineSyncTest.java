/*
 * Checks the offline sync under Robolectric. Each test starts a PortalServer and opens the
 * launcher activity. It takes the IportalService start intent that the launcher queued and drives
 * that service's start command until the service's task counter reaches zero. The result is then
 * read back through PortalLocalDao and UserInfoDao, or straight from the SQLite file with rows(),
 * and updateDates() shows which UpdateDate each /USD request sent. The second test changes the
 * server's offline data between two rounds on one service controller, so start() must come before
 * any later runChecks() call on that controller.
 */
package com.zentaria.iportal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;
import com.zentaria.iportal.welcomepager.WelcomeFirstPager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The offline data sync: the background service fills the local tables from the server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

	/**
	 * A new server is made and started before each test and stopped after it, so requests() holds
	 * only the current test's traffic.
	 */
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

	/** Opens the launcher and runs the background service it starts until its queued checks end. */
	private ServiceController<IportalService> start() throws InterruptedException {
		// setup() takes the launcher through create, start and resume, and the launcher must have
		// started IportalService by then.
		Robolectric.buildActivity(WelcomeFirstPager.class).setup();
		// getNextStartedService removes the intent from the shadow's queue, so a second call would
		// return the next started service instead.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(IportalService.class.getName(), intent.getComponent().getClassName());
		// Only onCreate runs here; the start command is sent in runChecks, so the same controller
		// can take more commands later.
		ServiceController<IportalService> service = Robolectric.buildService(IportalService.class, intent).create();
		return runChecks(service);
	}

	/** A start command, as the service gets from its alarm every minute, and the checks it queues. */
	private ServiceController<IportalService> runChecks(ServiceController<IportalService> service)
			throws InterruptedException {
		// Flags 0 and start id 1 are the same every round; the service is expected to queue its
		// checks and count them in its task counter.
		service.startCommand(0, 1);
		// Polls every 50 ms for at most 200 rounds, which is about 10 seconds, and leaves early
		// once no task is pending. If tasks are still pending at the limit, the assert below
		// fails.
		for (int i = 0; i < 200 && service.get().getTaskCounter().taskCount > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, service.get().getTaskCounter().taskCount);
		return service;
	}

	/**
	 * Collects, in request order, the UpdateDate field of the JSON sent as parameter s5 by every
	 * request whose path ends in /USD. The first entry comes from the first check and the last
	 * entry from the latest.
	 */
	private List<String> updateDates() throws JSONException {
		List<String> dates = new ArrayList<String>();
		for (Request request : server.requests()) {
			if (request.path().endsWith("/USD")) {
				dates.add(new JSONObject(request.params().get("s5")).getString("UpdateDate"));
			}
		}
		return dates;
	}

	private static List<String> names(List<TLeaveMainType> mainTypes) {
		List<String> names = new ArrayList<String>();
		for (TLeaveMainType type : mainTypes) {
			names.add(type.getLMTName());
		}
		return names;
	}

	/**
	 * Counts rows straight from the offline database file, opened read-only and without the DAOs;
	 * a null where counts every row. The finally block closes the file even when the query throws.
	 */
	private long rows(String table, String where) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("iportaloffdb9.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.queryNumEntries(db, table, where);
		} finally {
			db.close();
		}
	}

	@Test
	public void startFillsTheLocalTablesWithTheServersMenuGuidesAndLeaveTypes() throws Exception {
		start();

		// The first check sends 2015/01/01 00:00:00, while the verify table afterwards holds
		// 2024/05/01 08:00:00 (checked below); the next round must send that later date.
		assertEquals("2015/01/01 00:00:00", updateDates().get(0));
		assertEquals("com.zentaria.iportal.aty.AtyAttendance",
				new PortalLocalDao(app).queryMenuGuideById("201").getMGUIFLAG());
		List<AllFunctionsViewItemInfo> groups = new PortalLocalDao(app).queryMenuGroups("記錄");
		assertEquals(1, groups.size());
		assertEquals("自助查詢", groups.get(0).getFunctionTag());
		assertEquals(2, groups.get(0).getCount());
		assertEquals(List.of("年假", "事假", "病假"), names(new PortalLocalDao(app).queryLeaveMainTypes("1")));
		List<TLeaveSubType> subTypes = new PortalLocalDao(app).queryLeaveSubTypes("1", "03");
		assertEquals("普通病假", subTypes.get(0).getLSTNAME());
		assertEquals("住院病假", subTypes.get(1).getLSTNAME());
		assertEquals("2024/05/01 08:00:00", new UserInfoDao().getVerifyDb().getLastmodifyTime());
		assertEquals(1, new PortalLocalDao(app).queryNoticeInfos("1").size());
	}

	@Test
	public void theRunningServiceAppliesAnUpdateAndADeleteOnItsNextCheck() throws Exception {
		ServiceController<IportalService> service = start();
		// Changes the server's data between rounds: a put keyed "L" for 202 with the flag
		// AtyVacateTrack, and a delete keyed "H" for 0302. The asserts below check that both reach
		// the local tables.
		server.offline().put("L", "202", "202", "請假與調休記錄", "2", "com.zentaria.iportal.aty.AtyVacateTrack",
				"2", "", "請假單進度", "請假", "0");
		server.offline().delete("H", "0302");

		// A second start command on the running service, as its alarm would send; this round must
		// apply only the two changes.
		runChecks(service);

		// The latest /USD request must send the last-modify time stored by the first round, not
		// the initial date.
		assertEquals("2024/05/01 08:00:00", updateDates().get(updateDates().size() - 1));
		assertEquals("com.zentaria.iportal.aty.AtyVacateTrack",
				new PortalLocalDao(app).queryMenuGuideById("202").getMGUIFLAG());
		// Exactly one row for 202 shows that the update replaced the row rather than adding a
		// duplicate, and the table total must be 10.
		assertEquals(1, rows("TMenuGuide", "MGID = '202'"));
		assertEquals(10, rows("TMenuGuide", null));
		List<TLeaveSubType> subTypes = new PortalLocalDao(app).queryLeaveSubTypes("1", "03");
		// After the delete, only one subtype of type 03 is left, and the main types are unchanged.
		assertEquals(1, subTypes.size());
		assertEquals("普通病假", subTypes.get(0).getLSTNAME());
		assertEquals(List.of("年假", "事假", "病假"), names(new PortalLocalDao(app).queryLeaveMainTypes("1")));
	}

	@Test
	public void theSyncsLoaderStillReadsRepliesAfterANotFound() throws Exception {
		// The service keeps one loader for all its checks.
		BitmapLoader loader = new BitmapLoader();
		// requestText gives null for this P1020302 picture info, the not-found case; the next call
		// on the same loader must still return the page text.
		assertNull(loader.requestText(ServiceUrls.picInfoUrl + "P1020302&APPID=3"));
		assertTrue(loader.requestText(ServiceUrls.rewardHtmlUrl).contains("違紀處理規定"));
	}
}
