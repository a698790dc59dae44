package com.zentaria.iportal.lock;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentaria.iportal.api.CodecUtil;

import java.util.List;

/**
 * Keeps the user's gesture pattern. Only an MD5 of the pattern is stored, in its own preferences
 * file, so clearing the app settings does not touch it; logout removes it through reset.
 */
public class LockManager {

	private static final String PREFS_NAME = "GESTURE_LOCK";
	private static final String KEY_PATTERN = "PATTERN_MD5";

	private SharedPreferences prefs;

	public LockManager(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Cells are written as their indexes 1 to 9 in drawing order, for example "1235789" for a Z.
	 */
	private static String patternToString(List<PatternCell> pattern) {
		StringBuilder sb = new StringBuilder();
		for (PatternCell cell : pattern) {
			sb.append(cell.getRow() * 3 + cell.getColumn() + 1);
		}
		return sb.toString();
	}

	private static String hash(List<PatternCell> pattern) {
		try {
			return CodecUtil.md5Hex(patternToString(pattern));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * False when no pattern has been saved yet.
	 */
	public boolean checkPattern(List<PatternCell> pattern) {
		String saved = prefs.getString(KEY_PATTERN, "");
		return !TextUtils.isEmpty(saved) && saved.equals(hash(pattern));
	}

	public void saveLockPattern(List<PatternCell> pattern) {
		prefs.edit().putString(KEY_PATTERN, hash(pattern)).commit();
	}

	/**
	 * Forgets the saved pattern, so the next login has to create a new one.
	 */
	public void reset() {
		prefs.edit().clear().commit();
	}
}
