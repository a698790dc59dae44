/*
 * Keeps bookmarks in the book_mark table of book_db.db, one row per book id with its file name and
 * a flag column. The flag "1" marks the current bookmark and "0" the others. addBookmark inserts a
 * row and then calls setCurrentBookmark, which clears the flag on rows with a matching file name
 * and raises it on the given id. findBookmark returns a flagged row by name. Every method opens
 * its own connection and closes it before returning.
 */
package com.zentaria.iportal.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentaria.iportal.bean.BookInfo;

public class BookmarkDbHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;// 数据库版本
	private static final String DATABASE_NAME = "book_db.db";// 数据库名
	public static final String TABLE_BOOK_MARK = "book_mark";
	/**
	 * Flag value for the current bookmark, and setCurrentBookmark writes '0' to clear it.
	 */
	private static final String BOOK_MARK = "1";// 书签
	private static final String COL_BOOK_MARK = "bookmark";

	public BookmarkDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer bookMarkSql = new StringBuffer();
		// _id is the primary key, so a second bookmark for the same book id is rejected.
		bookMarkSql.append("create table ").append(TABLE_BOOK_MARK)
				.append("(_id txt primary key,")// 书id
				.append(" filename text,")// 书名
				.append(" bookmark text);");// 书签
		db.execSQL(bookMarkSql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so every stored bookmark is lost.
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_BOOK_MARK);
		onCreate(db);
	}

	// 添加书签
	public long addBookmark(String bookId, String f) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("filename", f);
		values.put("_id", bookId);
		values.put(COL_BOOK_MARK, BOOK_MARK);
		// A duplicate _id makes insert fail and return -1, but setCurrentBookmark still runs for
		// that id.
		long result = db.insert(TABLE_BOOK_MARK, null, values);
		// The connection is closed first because setCurrentBookmark opens and closes its own.
		db.close(); // Closing database connection
		setCurrentBookmark(f, bookId);
		return result;

	}

	// 判断是否有某章的书签
	public boolean hasBookmark(String id) {
		boolean hasBookmark = false;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query(TABLE_BOOK_MARK, null, "_id=?",
				new String[] { id }, null, null, null);

		// Any row with this id counts, and both branches close the cursor and database before
		// returning.
		if (c.getCount() > 0) {
			hasBookmark = true;
			c.close();
			db.close();
		} else {
			c.close();
			db.close();
		}
		return hasBookmark;
	}

	// 删除指定id的书签
	public void removeBookmark(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_BOOK_MARK, "_id=?",
				new String[] { id });
		db.close();
	}

	// 更新书签为可用
	public void setCurrentBookmark(String bookmarkName, String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println("  ===== likeName ====  " + bookmarkName);
		// The LIKE pattern %name% matches substrings, so "nov" also clears the flag on rows for
		// "novel.txt".
		db.execSQL("update " + TABLE_BOOK_MARK + " set " + COL_BOOK_MARK
				+ " ='0'" + " where filename like ?",
				new Object[] { "%" + bookmarkName + "%" });
		db.close();
		// The database was closed just above, so it is reopened for the second step.
		db = this.getWritableDatabase();
		String[] whereArgs = new String[] { id };
		ContentValues values = new ContentValues();
		values.put(COL_BOOK_MARK, BOOK_MARK);
		// Run after the clear, so the given id ends up flagged "1" even if its file name matched
		// the pattern.
		db.update(TABLE_BOOK_MARK, values, "_id=?",
				whereArgs);
		db.close();
	}

	public BookInfo findBookmark(String bookName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Finds flagged rows whose filename contains bookName. Only the first row is used, and
		// only _id and filename are copied.
		Cursor cursor = db.rawQuery("select *  from " + TABLE_BOOK_MARK
				+ " where filename like ? and " + COL_BOOK_MARK + " = ?",
				new String[] { "%" + bookName + "%", BOOK_MARK });
		BookInfo book = null;

		// No flagged match yields null after closing the cursor and database.
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
			return null;
		}
		cursor.moveToPosition(0);
		book = new BookInfo();
		book.setBookId(cursor.getString(cursor
				.getColumnIndex("_id")));
		book.setBookName(cursor.getString(cursor
				.getColumnIndex("filename")));
		cursor.close();
		db.close();
		return book;
	}
}
