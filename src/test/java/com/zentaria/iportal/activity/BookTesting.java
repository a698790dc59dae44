package com.zentaria.iportal.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the book and reader tests share: a logged-in user, and waiting for the app's background work. */
final class BookTesting {

	static final String USER = "P1020301";

	private BookTesting() {
	}

	/** Stores what the app stores after USER logs in: the user id and the user's base info. */
	static void logIn(Application app) {
		SettingsStore.setUserId(app, USER);
		UserBaseInfoResult info = new UserBaseInfoResult();
		info.setEmpNo(USER);
		new UserInfoDao().replaceUserInfo(info);
	}

	/** Deletes what earlier tests downloaded: the download folder outlives a test. */
	static void clearDownloads() {
		File[] files = new File(AppConstants.downloadDir).listFiles();
		for (File file : files == null ? new File[0] : files) {
			file.delete();
		}
	}

	/** Idles the main looper (timers too) until the condition holds; false after ten seconds. */
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
		while (System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Taps a list's row as a user does: its view gets the click of the list's item listener. */
	static void tapRow(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}
}
