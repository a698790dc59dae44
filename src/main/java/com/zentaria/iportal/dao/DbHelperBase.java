package com.zentaria.iportal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the offline database and creates, on first open, the tables that PortalLocalDao reads and
 * writes. TMenuGuide keeps its columns in this order, because queryMenuGroups reads them by
 * position. The sync's tables (A..O) carry no notice texts and no form tips, so the database comes
 * with them: the notice that the password screens show to telecom users (TNIID "1") and, per form
 * type, the prompt of its forms and of its lines (queryFormTips, TFormSign has no writer).
 */
public abstract class DbHelperBase extends SQLiteOpenHelper {

	public DbHelperBase(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("create table TLeaveMainType (FID text, LMTID text, LMTName text, LMTDESC text, LMTRANKID text)");
		database.execSQL("create table TLeaveReason (LRID text, LRName text, LRRank text)");
		database.execSQL("create table TLeaveSubType (FID text, LMTID text, LSTID text, LSTNAME text)");
		database.execSQL("create table TLeaveTypeDetail (LRID text, LTDID text, LTDNAME text, LRank integer)");
		database.execSQL("create table TMenuGuide (MGID text, MGNAME text, MGPID text, MGUIFLAG text, MGORDER text,"
				+ " MGICON text, MGDESC text, MGSNAME text, MGISPLAN text, MGBUBBLEID text)");
		database.execSQL("create table TRelationToMe (TRTMID text, TRTMNAME text, TRTMRANK text)");
		database.execSQL("create table TNoticeInfo (TNIID text, TNITYPE text, TNICONTENT text)");
		database.execSQL("create table TFormSign (FORMID text, FORMSUMTIPS text, FORMDETTIPS text)");
		database.execSQL("insert into TNoticeInfo (TNIID, TNITYPE, TNICONTENT) values (?, ?, ?)", new Object[] {
				"1", "1", "電信門號無法接收簡訊動態密碼，請聯繫人資服務台取得動態密碼後輸入。" });
		String[][] tips = { { "OT", "勾選要簽核的加班明細", "勾選要簽核的加班日期" },
				{ "BT", "勾選要簽核的出差單", "勾選要簽核的出差明細" }, { "LV", "勾選要簽核的請假單", "勾選要簽核的請假明細" } };
		for (String[] tip : tips) {
			database.execSQL("insert into TFormSign (FORMID, FORMSUMTIPS, FORMDETTIPS) values (?, ?, ?)", tip);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
}
