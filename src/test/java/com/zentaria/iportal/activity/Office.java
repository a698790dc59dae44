package com.zentaria.iportal.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.zentaria.iportal.dao.PortalLocalDao;

import java.util.ArrayList;
import java.util.List;

/** For the office forms' tests: the local form tips, and the views of a screen. */
final class Office {

	private Office() {
	}

	/** The tips of a form type in the local database (TFormSign): the summary and the detail one. */
	static void formTips(Context context, String formId, String summary, String detail) {
		SQLiteDatabase db = new PortalLocalDao(context).getWritableDatabase();
		db.execSQL("insert into TFormSign (FORMID, FORMSUMTIPS, FORMDETTIPS) values (?, ?, ?)",
				new Object[] { formId, summary, detail });
		db.close();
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
