/*
 * Creates the book_info table when the database is first made. On any version upgrade it drops the
 * table and builds it again.
 */
package com.zentaria.iportal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind BookContentProvider: one table, book_info, with the columns BookDao reads
 * and writes.
 */
public class BookInfoDbHelper extends SQLiteOpenHelper {

	public BookInfoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrements as the row key, while book_id is an ordinary column with no unique
		// constraint, so two rows may share a book id.
		db.execSQL("create table book_info(_id integer primary key autoincrement, book_id integer,"
				+ " book_name text, book_author text, book_path text, book_add_time text, book_open_time text,"
				+ " book_category_id integer, book_category_name text, book_size text, book_progress text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every stored row is lost on upgrade, because the table is dropped before onCreate
		// rebuilds it empty.
		db.execSQL("drop table if exists book_info");
		onCreate(db);
	}
}
