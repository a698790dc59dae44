/*
 * Abstract base for the offline store in iportaloffdb9.db at version 1. The constructor opens a
 * readable database into the protected db field, which subclasses share. A failure to open is
 * logged and leaves db null. Subclasses must provide the schema setup and one migrate hook per
 * letter, each receiving a DataSupportHolder record.
 */
package com.zentaria.iportal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.bean.DataSupportHolder;

public abstract class OfflineDbHelper extends DbHelperBase {

	/**
	 * Null when the constructor failed to open the database, so subclass code reading it must
	 * handle that case.
	 */
	protected SQLiteDatabase db;

	public OfflineDbHelper(Context context) {
		super(context, "iportaloffdb9.db", null, 1);
		try{
			// Opened eagerly here, so subclasses can use db as soon as construction ends.
			db = getReadableDatabase();			
		}catch(Exception e){
			// Only the exception message is logged, and construction continues without a database.
			AppLog.debug(getClass(), e.getMessage());
		}
	}


	/**
	 * Each migrate hook receives one DataSupportHolder, and how it is written is left to the
	 * subclass.
	 */
	protected abstract void migrateJ(final DataSupportHolder holder);
	
	protected abstract void migrateN(final DataSupportHolder holder);
	
	protected abstract void migrateO(final DataSupportHolder holder);
	
	protected abstract void migrateP(final DataSupportHolder holder);
	
	protected abstract void migrateQ(final DataSupportHolder holder);
	
	protected abstract void migrateR(final DataSupportHolder holder);
	
	protected abstract void migrateS(final DataSupportHolder holder);
	
	protected abstract void migrateT(final DataSupportHolder holder);
	
	protected abstract void migrateU(final DataSupportHolder holder);
	
	protected abstract void migrateV(final DataSupportHolder holder);
	
	protected abstract void migrateW(final DataSupportHolder holder);
	
	protected abstract void migrateX(final DataSupportHolder holder);
	
	protected abstract void migrateA(final DataSupportHolder holder);
	
	protected abstract void migrateB(final DataSupportHolder holder);
	
	protected abstract void migrateC(final DataSupportHolder holder);
	
	protected abstract void migrateD(final DataSupportHolder holder);
	
	protected abstract void migrateE(final DataSupportHolder holder);
	
	protected abstract void migrateF(final DataSupportHolder holder);	
	
	protected abstract void migrateG(final DataSupportHolder holder);
	
	protected abstract void migrateH(final DataSupportHolder holder);
	
	protected abstract void migrateI(final DataSupportHolder holder);
	
	protected abstract void migrateK(final DataSupportHolder holder);
	
	protected abstract void migrateL(final DataSupportHolder holder);
	
	protected abstract void migrateM(final DataSupportHolder holder);
	
	
	/**
	 * Schema creation is also deferred to the subclass.
	 */
	protected abstract void initSchema();
}
