/*
 * Exposes one SQLite database through the Android ContentProvider API, using the last path segment
 * of each Uri as the table name. onCreate opens the writable database once, and every CRUD method
 * then hands selection, arguments and values straight to SQLiteDatabase.
 */
package com.zentaria.iportal.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class BookContentProvider extends ContentProvider {

	/**
	 * Set only in onCreate, which the system runs before any other call.
	 */
	private SQLiteDatabase database;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return database.delete(uri.getLastPathSegment(),selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long insert = database.insert(uri.getLastPathSegment(), null, values);
		// The new row id is appended, so id 7 gives .../book_info/7.
		return ContentUris.withAppendedId(uri, insert);
	}

	@Override
	public boolean onCreate() {
		BookInfoDbHelper dbHelper = new BookInfoDbHelper(getContext(), null, null, 2);//电子书
		database = dbHelper.getWritableDatabase();
		// Reports success only if a database was obtained.
		return database != null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {	
		return database.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return database.update(uri.getLastPathSegment(), values, selection, selectionArgs);
	}

}
