package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.app.AppConstants;

import java.io.File;

/** What the book and reader tests share: the user, the download folder, and tapping a row. */
final class BookTesting {

	static final String USER = "P1020301";

	private BookTesting() {
	}

	/** Deletes what earlier tests downloaded: the download folder outlives a test. */
	static void clearDownloads() {
		File[] files = new File(AppConstants.downloadDir).listFiles();
		for (File file : files == null ? new File[0] : files) {
			file.delete();
		}
	}

	/** Taps a list's row as a user does: its view gets the click of the list's item listener. */
	static void tapRow(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}
}
