/*
 * Static helpers that read and write the book_info table through a ContentResolver, using the
 * BookContentProvider authority. Insert and the queries translate between DataRecord and the
 * book_* columns. Lookups bind one value against one column and keep only the first row.
 */
package com.zentaria.iportal.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zentaria.iportal.data.entity.DataRecord;

public class BookDao {

	public static String getColumnString(Cursor cursor, String columnName) {
		// Resolves the column index by name on every call, so the cursor must already be
		// positioned on a row.
		return cursor.getString(cursor.getColumnIndex(columnName));
	}

	public static void deleteBook(ContentResolver contentResolver, long bookId) {
		// Removes every row whose book_id matches, with the long id bound as text (42 becomes
		// "42").
		contentResolver.delete(Uri.parse("content://com.zentaria.iportalpz.reader.BookContentProvider/book_info"), "book_id=?",
				new String[] { ""+bookId });
	}

	public static void insertBook(ContentResolver contentResolver, DataRecord data) {
		// DataRecord's generic fields carry the book: title holds the author, summary the path,
		// url and icon the add and open times, level the category id, hint its name, color the
		// size and caption the progress.
		ContentValues cv = new ContentValues();
		cv.put("book_id", data.getRecordId());
		cv.put("book_name", data.getName());
		cv.put("book_author", data.getTitle());
		cv.put("book_path", data.getSummary());
		cv.put("book_add_time", data.getUrl());
		cv.put("book_open_time", data.getIcon());
		cv.put("book_category_id", data.getLevel());
		cv.put("book_category_name", data.getHint());
		cv.put("book_size", data.getColor());
		cv.put("book_progress", data.getCaption());
		contentResolver.insert(Uri.parse("content://com.zentaria.iportalpz.reader.BookContentProvider/book_info"), cv);
	}

	public static void updateBookProgress(ContentResolver contentResolver, String progress,String bookId) {
		ContentValues cv = new ContentValues();
		cv.put("book_progress", progress);
		// The match is on book_name, so callers must pass the book's name here, and every row with
		// that name gets the new progress.
		contentResolver.update(Uri.parse("content://com.zentaria.iportalpz.reader.BookContentProvider/book_info"), cv,
				"book_name=?", new String[] { String.valueOf(bookId) });

	}

	public static DataRecord queryBookByField(ContentResolver contentResolver,
			String field, String values) {
		DataRecord book = null;
		// field is concatenated into the selection as a column name and only the value is bound,
		// so field must be one of the book_info columns.
		Cursor cursor = contentResolver.query(Uri.parse("content://com.zentaria.iportalpz.reader.BookContentProvider/book_info"), null, field + "=?",
				new String[] { String.valueOf(values) }, null);	
		// Only the first matching row is mapped, and when nothing matches book stays null and is
		// returned after the cursor is closed.
		if (cursor.moveToNext()) {
			book = new DataRecord();	
			// book_id and book_category_id are parsed from their text form, so a null or
			// non-numeric value makes Integer.parseInt throw NumberFormatException.
			book.setRecordId(Integer.parseInt(getColumnString(cursor,
					"book_id")));
			book.setName(getColumnString(cursor,
					"book_name"));
			book.setTitle(getColumnString(cursor,
					"book_author"));
			book.setSummary(getColumnString(cursor,
					"book_path"));
			book.setUrl(getColumnString(cursor,
					"book_add_time"));
			book.setIcon(getColumnString(cursor,
					"book_open_time"));
			book.setLevel(Integer.parseInt(getColumnString(cursor,
					"book_category_id")));
			book.setHint(getColumnString(cursor,
					"book_category_name"));
			book.setColor(getColumnString(cursor,
					"book_size"));
			book.setCaption(getColumnString(cursor,
					"book_progress"));
		}
		cursor.close();
		return book;
	}

	/**
	 * Same lookup and mapping as queryBookByField. The only difference is that values is bound as
	 * given rather than through String.valueOf, which turns a null into the text "null".
	 */
	public static DataRecord queryBookByFieldValue(
			ContentResolver contentResolver, String field, String values) {
		DataRecord book = null;
		Cursor cursor = contentResolver.query(Uri.parse("content://com.zentaria.iportalpz.reader.BookContentProvider/book_info"), null,
				(field + "=?"), new String[] { values }, null);
		if (cursor.moveToNext()) {
			book = new DataRecord();		
			book.setRecordId(Integer.parseInt(getColumnString(cursor,
					"book_id")));
			book.setName(getColumnString(cursor,
					"book_name"));
			book.setTitle(getColumnString(cursor,
					"book_author"));
			book.setSummary(getColumnString(cursor,
					"book_path"));
			book.setUrl(getColumnString(cursor,
					"book_add_time"));
			book.setIcon(getColumnString(cursor,
					"book_open_time"));
			book.setLevel(Integer.parseInt(getColumnString(cursor,
					"book_category_id")));
			book.setHint(getColumnString(cursor,
					"book_category_name"));
			book.setColor(getColumnString(cursor,
					"book_size"));
			book.setCaption(getColumnString(cursor,
					"book_progress"));
		}
		cursor.close();
		return book;
	}
}
