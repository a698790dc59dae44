package com.zentaria.iportal.app;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: everything lives under getStorageDir() + "/IportalPZ/".
 */
public class AppConstants {

	/**
	 * Downloaded e-books and chapters. It ends with "/", so a file name is appended directly.
	 */
	public static String downloadDir = getStorageDir() + "/IportalPZ/books/";

	// The external storage root, without a trailing "/"
	public static String getStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Deletes the cached head icons on logout, so they are downloaded again for the next user.
	 */
	public static void clear() {
		File[] icons = new File(getStorageDir() + "/IportalPZ/.headicon/").listFiles();
		if (icons != null) {
			for (File icon : icons) {
				icon.delete();
			}
		}
	}

}
