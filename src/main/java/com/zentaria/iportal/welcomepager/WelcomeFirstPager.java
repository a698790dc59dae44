/*
 * Launch screen: onCreate shows its layout, starts a NetworkStateCheck and a SplashDelayTask each
 * on a new thread, and starts IportalService, without waiting on any of them. The class also
 * installs home-screen shortcuts through the launcher's INSTALL_SHORTCUT broadcast.
 * hasInstallShortcut looks for an existing shortcut by querying a launcher content provider for
 * the app name as title, and createShotCut uses it to add a shortcut only when none is found.
 */
package com.zentaria.iportal.welcomepager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.service.IportalService;

public class WelcomeFirstPager extends AtyBase {

	/*** 创建快捷方式 **/
	private void addShortcut() {
		// The shortcut is named after the app and, when tapped, launches this same activity class.
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式名称
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// The duplicate extra set to false asks the launcher not to add a second shortcut with the
		// same name.
		shortcut.putExtra("duplicate", false); // 防止快捷方式重复创建
		Intent shortcutIntent = new Intent(this, this.getClass());
		shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon); // 快捷方式的图标
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		sendBroadcast(shortcut);
	}

	private void checkNetworkState() {
		new Thread(new NetworkStateCheck(this)).start();
	}

	/**
	 * True only when the query returns a cursor with at least one row; a null cursor, as when the
	 * provider is absent or unreadable, counts as not installed.
	 */
	private boolean hasInstallShortcut() {
		boolean hasInstall = false;
		final String AUTHORITY = "com.android.launcher2.settings";
		Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
		ContentResolver cr = getContentResolver();
		final String TITLE = "title";
		final String ICON = "iconResource";
		final String ID = "_id";
		Cursor c = cr.query(CONTENT_URI, new String[] { ID, TITLE, ICON }, "title=?",
				new String[] { getString(R.string.app_name) }, null);
		// A null cursor gets one retry with the same query; a second null is treated as no
		// shortcut.
		if (c == null) {
			cr = getContentResolver();
			c = cr.query(CONTENT_URI, new String[] { ID, TITLE, ICON }, "title=?",
					new String[] { getString(R.string.app_name) }, null);
		}
		if (c != null && c.getCount() > 0) {
			hasInstall = true;
		}
		// The cursor is closed on every path that obtained one.
		if (c != null) {
			c.close();
		}
		return hasInstall;
	}

	private void initProcess() {
		Intent intent = new Intent(this, IportalService.class);
		startService(intent);
	}

	private void startPager() {
		Intent intent = new Intent();
		// The intent is passed empty; SplashDelayTask runs on its own thread, so onCreate carries
		// on at once.
		new Thread(new SplashDelayTask(this, intent)).start();
	}

	/***
	 * 创建快捷方式
	 */
	public void createShortCut(Activity activity, String packageClsName, String shortcutName, int id) {
		// Launches packageClsName through a MAIN intent and uses drawable id as the icon; after
		// broadcasting, it records create=yes in the CreateShortcut preferences.
		SharedPreferences preferences = activity.getSharedPreferences("CreateShortcut", 0);
		ComponentName component = new ComponentName(activity.getApplicationContext(), packageClsName);
		Intent launchIntent = new Intent(new Intent("android.intent.action.MAIN").setComponent(component));
		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		// 快捷方式名称
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, id));
		intent.putExtra("duplicate", false); // 防止快捷方式重复创建
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		activity.sendBroadcast(intent);
		preferences.edit().putString("create", "yes").commit();
	}

	public void createShotCut() {
		// hasInstallShortcut is queried twice, once for the log line and once for the decision.
		AppLog.debug("快捷方式否创建", hasInstallShortcut() + "");
		if (!hasInstallShortcut()) {
			addShortcut();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_welcome_pager_first);
		checkNetworkState();
		startPager();
		initProcess();
	}

	/**
	 * Required by AtyBase and left empty here.
	 */
	@Override
	public void onmygc() {
	}

}
