/*
 * Drives the settings screen and the screens it opens against a local PortalServer that each test
 * starts before and stops after, with user P1020301 logged in on it by Accounts.logIn. Screens are
 * built with Robolectric. Each tap's result is read back through Screens.nextStarted, and that
 * intent is then used to build the next screen, so a test walks the app the way a user would. The
 * logout test checks both sides of the session: the local store and App hold no user, and the
 * server no longer lists this device for the user. The about test also downloads the update file
 * and compares its bytes with a test resource.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The settings screen, and what it opens: logout, the device list, about and update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Every test here needs a session, so the login runs before each one, on the server that
		// was just started.
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		// Each test starts its own server in setUp, and this stop pairs with that start.
		server.stop();
	}

	/**
	 * Reads the title text of one included settings row; a row without a setting_item_title view
	 * makes this fail with a NullPointerException.
	 */
	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.setting_item_title)).getText().toString();
	}

	@Test
	public void settingsOpenTheirScreensAndLogOut() throws Exception {
		// The empty AtyMain extra is the same one the unlock screen puts on its intent to main, so
		// main opens as it does after unlocking.
		AtyMain main = Robolectric.buildActivity(AtyMain.class, new Intent(app, AtyMain.class).putExtra("AtyMain", ""))
				.setup().get();
		main.findViewById(R.id.btn_setting).performClick();
		// Settings is built from the intent main just started rather than from a fresh one, so it
		// gets whatever extras main put on it.
		AtySetting settings = Robolectric.buildActivity(AtySetting.class, Screens.nextStarted(app, 2)).setup().get();
		int[] rows = { R.id.include_changlogin, R.id.include_chang_gesture_pwd, R.id.include_device_lock,
				R.id.include_about };
		List<String> titles = new ArrayList<String>();
		for (int row : rows) {
			titles.add(title(settings.findViewById(row)));
		}
		// The four rows must show these titles in this order, the same order as the ids in rows.
		assertArrayEquals(new String[] { "修改口令密碼", "修改手勢密碼", "設備鎖", "關於" }, titles.toArray());
		settings.findViewById(R.id.include_changlogin).performClick();
		// Each tap is checked against its own started intent before the next tap; a tap that
		// starts nothing leaves getComponent to fail on null.
		assertEquals(AtyModifyPassword.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());
		settings.findViewById(R.id.include_device_lock).performClick();
		assertEquals(AtyLockDeviceSetting.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());
		settings.findViewById(R.id.include_about).performClick();
		assertEquals(AtyAbout.class.getName(), Screens.nextStarted(app, 2).getComponent().getClassName());

		// Logout asks first: the confirm dialog must carry the exit_file string, and its charge_ok
		// button goes on.
		settings.findViewById(R.id.setting_exit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.exit_file),
				((TextView) confirm.findViewById(R.id.confirm_message)).getText().toString());
		confirm.findViewById(R.id.charge_ok).performClick();
		// The login screen starts only after the logout work, so this waits with the larger bound
		// of 10 instead of the 2 used for direct taps.
		Intent login = Screens.nextStarted(app, 10);
		assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
		// Both settings and the main screen under it must finish, so neither is left behind on the
		// back stack after logout.
		assertTrue(settings.isFinishing());
		assertTrue(main.isFinishing());
		assertEquals("", SettingsStore.getUserId(app));
		assertNull(App.getInstance().getUserInfo());
		// On the server side of logout, this device's IMEI is gone from the user's device list.
		assertFalse(server.data().user("P1020301").getDevices().contains(Accounts.IMEI));
	}

	/** The device the data gives the user, then this one. */
	@Test
	public void deviceListShowsTheDevicesTheUserIsLoggedInOn() throws Exception {
		AtyLockDeviceSetting devices = Robolectric.buildActivity(AtyLockDeviceSetting.class).setup().get();
		ListView list = (ListView) devices.findViewById(R.id.device_lock_deviceinfo_lv);
		// The test waits for the adapter to be set, taking that as the sign the device data has
		// loaded.
		assertTrue(Screens.idleUntil(() -> list.getAdapter() != null, 10));
		assertEquals(2, list.getAdapter().getCount());
		View given = list.getAdapter().getView(0, null, list);
		assertEquals("358240051111110", ((TextView) given.findViewById(R.id.device_lock_item_phone_desc)).getText().toString());
		assertEquals("2024/05/06 08:30", ((TextView) given.findViewById(R.id.device_lock_item_datetime_tv)).getText().toString());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(Accounts.IMEI,
				((TextView) row.findViewById(R.id.device_lock_item_phone_desc)).getText().toString());
		// This device's row takes its time from the login just made, which differs from run to
		// run, so only the shape is checked: four digits, slash, two, slash, two, space, two,
		// colon, two.
		assertTrue(((TextView) row.findViewById(R.id.device_lock_item_datetime_tv)).getText().toString()
				.matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
	}

	@Test
	public void aboutFindsTheNewVersionDownloadsItAndShowsTheIntroduction() throws Exception {
		AtyAbout about = Robolectric.buildActivity(AtyAbout.class).setup().get();
		about.findViewById(R.id.version_update_include).performClick();
		// The version check runs in the background. The stored need-update flag turning true is
		// what the test waits for before it reads the dialog.
		assertTrue(Screens.idleUntil(() -> SettingsStore.isAppNeedUpdate(app), 10));
		// The dialog is read from the activity's own dialog field, and the download path and
		// directory are taken from it below.
		Dialog update = about.dialog;
		assertEquals("發現新版本1.1,是否升級？", ((TextView) update.findViewById(R.id.update_tv)).getText().toString());
		update.findViewById(R.id.btn_ok).performClick();
		TextView status = (TextView) update.findViewById(R.id.down_Message);
		// btn_ok starts the download, and the status line changing to the done message marks its
		// end.
		assertTrue(Screens.idleUntil(() -> "更新文件已下载完成,请点击进行安装".equals(status.getText().toString()), 10));
		File apk = new File(about.dialog.getApkPath());
		// For package name p, the file must be p1.1.apk in the dialog's update directory: the
		// version offered in the prompt, 1.1, is appended to the package name.
		assertEquals(new File(about.dialog.getUpdateDir(), app.getPackageName() + "1.1.apk"), apk);
		// The downloaded bytes must equal the test resource /standin/iPortal-1.1.apk, so a
		// truncated or altered file fails.
		assertArrayEquals(getClass().getResourceAsStream("/standin/iPortal-1.1.apk").readAllBytes(),
				Files.readAllBytes(apk.toPath()));

		about.findViewById(R.id.function_introduce_include).performClick();
		Intent intro = Screens.nextStarted(app, 2);
		assertEquals(AtyWebView.class.getName(), intro.getComponent().getClassName());
		// The introduction opens the web screen and passes its address in a serialized
		// GridViewItem under itemInfo.
		assertEquals(ServiceUrls.aboutUrl, ((GridViewItem) intro.getSerializableExtra("itemInfo")).getViewUrl());
		AtyWebView page = Robolectric.buildActivity(AtyWebView.class, intro).setup().get();
		assertEquals(ServiceUrls.aboutUrl, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		// A direct request to the same address checks that the page holds the expected text, which
		// the shadowed WebView only records as loaded.
		assertTrue(new ApiService().requestData(ServiceUrls.aboutUrl).contains("關於iPortal"));
	}
}
