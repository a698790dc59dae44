package com.zentaria.iportal.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.dao.UserInfoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** For the office forms' tests: a signed-in user, the local form tips, and waiting on a screen. */
final class Office {

	private Office() {
	}

	/** What the app keeps after a login: the user id and the user's base info. */
	static void signIn(Context context, String empNo, String name) {
		SettingsStore.setUserId(context, empNo);
		UserBaseInfoResult info = new UserBaseInfoResult();
		info.setEmpNo(empNo);
		info.setEmpName(name);
		new UserInfoDao().replaceUserInfo(info);
	}

	/** The tips of a form type in the local database (TFormSign): the summary and the detail one. */
	static void formTips(Context context, String formId, String summary, String detail) {
		SQLiteDatabase db = new PortalLocalDao(context).getWritableDatabase();
		db.execSQL("insert into TFormSign (FORMID, FORMSUMTIPS, FORMDETTIPS) values (?, ?, ?)",
				new Object[] { formId, summary, detail });
		db.close();
	}

	/** Idles the main looper until the condition holds; fails after the seconds. */
	static void until(BooleanSupplier condition, int seconds) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		while (System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		assertTrue("the screen did not get there in " + seconds + " s", condition.getAsBoolean());
	}

	/** The views of this type and id under the root, in drawing order. */
	static <T extends View> List<T> views(View root, Class<T> type, int id) {
		List<T> found = new ArrayList<T>();
		if (root.getId() == id && type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type, id));
			}
		}
		return found;
	}
}
