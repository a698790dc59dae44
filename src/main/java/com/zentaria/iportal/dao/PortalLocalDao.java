/*
 * Keeps local SQLite tables of leave main types, leave reasons, leave sub-types, leave type
 * details, menu guides, relations and notices in step with records handed in through
 * DataSupportHolder, and reads them back for screens. The delete hooks (migrateC, D, E, F, H, I,
 * L) remove one row by its key. The upsert hooks (migrateO, P, Q, R, T, U, X) switch on the
 * holder's value: 1 runs the matching delete hook and then an insert inside one transaction, and 3
 * only inserts. The query methods copy cursor rows into beans, and several of them close the
 * shared db handle, some on every call and some only when nothing matched.
 */
package com.zentaria.iportal.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;
import com.zentaria.iportal.bean.DataSupportHolder;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveReason;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.bean.TLeaveTypeDetail;
import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.bean.TNoticeInfo;
import com.zentaria.iportal.bean.TRelationToMe;

import java.util.ArrayList;
import java.util.List;

public class PortalLocalDao extends OfflineDbHelper {

	/**
	 * The db handle that every method here uses is not declared in this class; it comes from
	 * OfflineDbHelper, which this constructor sets up with the context.
	 */
	public PortalLocalDao(Context context) {
		super(context);
	}

	@Override
	protected void initSchema() {
		// Runs after each batch of synced records. The connection stays open: TaskQueue keeps this
		// writer for every later check of its service.
	}

	/**
	 * Left empty, so a holder routed to this hook changes nothing in the database.
	 */
	@Override
	protected void migrateA(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateB(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateC(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			// The holder's payload must be a TLeaveMainType, or the cast throws
			// ClassCastException; the same holds for each hook below and its own bean type.
			TLeaveMainType tLeaveMainType = (TLeaveMainType) dataAccess.getDataSupport();
			// Removes every row whose LMTID matches; migrateO case 1 calls this before
			// re-inserting, so a changed record replaces the old row instead of sitting beside it.
			db.delete("TLeaveMainType", "LMTID =? ",
					new String[] { tLeaveMainType.getLMTID() });
		}
	}

	@Override
	protected void migrateD(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveReason tLeaveReason = (TLeaveReason) dataAccess.getDataSupport();
			// A holder whose payload is null is skipped, and nothing is deleted.
			if(tLeaveReason != null) {
				db.delete("TLeaveReason", "LRID =? ", new String[] { tLeaveReason.getLRID() });
			}
		}
	}

	@Override
	protected void migrateE(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveSubType tLeaveSubType = (TLeaveSubType) dataAccess.getDataSupport();
			if(tLeaveSubType != null) {
				db.delete("TLeaveSubType", "LSTID =? ", new String[] { tLeaveSubType.getLSTID() });
			}
		}
	}

	@Override
	protected void migrateF(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveTypeDetail tLeaveTypeDetail = (TLeaveTypeDetail) dataAccess.getDataSupport();
			if (tLeaveTypeDetail != null) {
				db.delete("TLeaveTypeDetail", "LTDID =? ", new String[] { tLeaveTypeDetail.getLTDID() });
			}
		}
	}

	@Override
	protected void migrateG(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateH(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TMenuGuide tMenuGuide = (TMenuGuide) dataAccess.getDataSupport();
			if (tMenuGuide != null) {
				db.delete("TMenuGuide", "MGID =? ",
						new String[] { tMenuGuide.getMGID() });
			}
		}
	}

	@Override
	protected void migrateI(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TRelationToMe tRelationToMe = (TRelationToMe) dataAccess.getDataSupport();
			if (tRelationToMe != null) {
				db.delete("TRelationToMe", "TRTMID =? ",
						new String[] { tRelationToMe.getTRTMID() });
			}
		}
	}

	@Override
	protected void migrateJ(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateK(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateL(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TNoticeInfo tNoticeInfo = (TNoticeInfo) dataAccess.getDataSupport();
			if (tNoticeInfo != null) {
				db.delete("TNoticeInfo", "TNIID =? ",
						new String[] { tNoticeInfo.getId() });
			}
		}
	}

	@Override
	protected void migrateM(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateN(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateO(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TLeaveMainType) dataAccess.getDataSupport() != null) {
			// 1: delete the existing row, then insert; 3: insert only
			switch (dataAccess.getValue()) {
			// Value 1 replaces the row. The insert opens its own transaction, which Android nests
			// inside this one; if the insert fails and is not marked successful, the whole outer
			// transaction is rolled back at endTransaction, so the delete is undone too.
			case 1:
				db.beginTransaction();
				try {
					migrateC(dataAccess);
					insertLeaveMainType(dataAccess);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				break;
			// Value 3 inserts without deleting first; any other value matches no case and leaves
			// the table as it is.
			case 3:
				insertLeaveMainType(dataAccess);
				break;
			}
		}
	}

	/**
	 * Unlike the other insert helpers, this one does not check the holder or its payload for null,
	 * so callers must pass a holder that carries a TLeaveMainType.
	 */
	protected void insertLeaveMainType(DataSupportHolder dataAccess) {
		TLeaveMainType tLeaveMainType = (TLeaveMainType) dataAccess.getDataSupport();
		String sql = "insert into TLeaveMainType (FID,LMTID , LMTName ,LMTDESC ,LMTRANKID) values (?,?,?,?,?) ";
		SQLiteStatement statement = db.compileStatement(sql);
		try {
			// The transaction starts inside the try, so the finally block's endTransaction always
			// pairs with it. When nothing is marked successful, the insert is rolled back.
			db.beginTransaction();
			// bindString throws IllegalArgumentException on a null value, so a bean with any null
			// field is caught below and no row is written.
			statement.bindString(1, tLeaveMainType.getFID());
			statement.bindString(2, tLeaveMainType.getLMTID());
			statement.bindString(3, tLeaveMainType.getLMTName());
			statement.bindString(4, tLeaveMainType.getLMTDESC());
			statement.bindString(5, tLeaveMainType.getLMTRANKID());
			statement.execute();
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Bindings are cleared and the statement is closed on both paths, because each call
			// compiles a fresh statement.
			statement.clearBindings();
			statement.close();
			db.endTransaction();
		}
	}

	/**
	 * Returns null, not an empty list, when no row matches. The caller must handle null.
	 */
	public List<TLeaveMainType> queryLeaveMainTypes(String lmtId) {
		List<TLeaveMainType> tLeaveMainTypes = null;
		// Rows with an empty FID count as shared and come back together with those for the given
		// FID. LMTRANKID only sets the order and is not copied into the beans.
		Cursor cursor = db.rawQuery("select * from TLeaveMainType where  FID= ?  or  FID = '' order by LMTRANKID asc", new String[]{lmtId});
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				tLeaveMainTypes = new ArrayList<>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TLeaveMainType tLeaveMainType = new TLeaveMainType();
					tLeaveMainType.setFID(cursor.getString(cursor.getColumnIndex("FID")));
					tLeaveMainType.setLMTID(cursor.getString(cursor.getColumnIndex("LMTID")));
					tLeaveMainType.setLMTName(cursor.getString(cursor.getColumnIndex("LMTName")));
					tLeaveMainType.setLMTDESC(cursor.getString(cursor.getColumnIndex("LMTDESC")));
					tLeaveMainTypes.add(tLeaveMainType);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				cursor.close();
				db.close();
			}
		}
		return tLeaveMainTypes;
	}

	@Override
	protected void migrateP(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TLeaveReason) dataAccess.getDataSupport() != null) {
			// Same value rules as migrateO: 1 replaces the row through migrateD and
			// insertLeaveReason in one transaction, and 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateD(dataAccess);
						insertLeaveReason(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertLeaveReason(dataAccess);
					break;
			}
		}
	}

	protected void insertLeaveReason(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveReason tLeaveReason = (TLeaveReason) dataAccess.getDataSupport();
			if (tLeaveReason != null) {
				// All three columns, LRRank included, are bound as text.
				String sqlString = "insert into TLeaveReason (LRID,LRName , LRRank) values (?,?,?) ";
				SQLiteStatement statement = db.compileStatement(sqlString);
				try {
					db.beginTransaction();
					statement.bindString(1, tLeaveReason.getLRID());
					statement.bindString(2, tLeaveReason.getLRName());
					statement.bindString(3, tLeaveReason.getLRRank());
					statement.execute();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}
	}

	@Override
	protected void migrateQ(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TLeaveSubType) dataAccess.getDataSupport() != null) {
			// Value 1 replaces the sub-type by LSTID through migrateE, and value 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateE(dataAccess);
						insertLeaveSubType(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertLeaveSubType(dataAccess);
					break;
			}
		}
	}

	protected void insertLeaveSubType(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveSubType tLeaveSubType = (TLeaveSubType) dataAccess.getDataSupport();
			if (tLeaveSubType != null) {
				String sqlString = "insert into TLeaveSubType (FID,LMTID ,LSTID,LSTNAME) values (?,?,?,?) ";
				SQLiteStatement statement = db.compileStatement(sqlString);
				try {
					db.beginTransaction();
					statement.bindString(1, tLeaveSubType.getFID());
					statement.bindString(2, tLeaveSubType.getLMTID());
					statement.bindString(3, tLeaveSubType.getLSTID());
					statement.bindString(4, tLeaveSubType.getLSTNAME());
					statement.execute();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}
	}

	@Override
	protected void migrateR(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TLeaveTypeDetail) dataAccess.getDataSupport() != null) {
			// Value 1 replaces the detail by LTDID through migrateF, and value 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateF(dataAccess);
						insertLeaveTypeDetail(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertLeaveTypeDetail(dataAccess);
					break;
			}
		}
	}

	protected void insertLeaveTypeDetail(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TLeaveTypeDetail tLeaveTypeDetail = (TLeaveTypeDetail) dataAccess.getDataSupport();
			if (tLeaveTypeDetail != null) {
				String sqlString = "INSERT INTO TLeaveTypeDetail (LRID,LTDID ,LTDNAME,LRank) values (?,?,?,?) ";
				SQLiteStatement statement = db.compileStatement(sqlString);
				try {
					db.beginTransaction();
					statement.bindString(1, tLeaveTypeDetail.getLRID());
					statement.bindString(2, tLeaveTypeDetail.getLTDID());
					statement.bindString(3, tLeaveTypeDetail.getLTDNAME());
					// The rank is the only value here bound as an integer. An exception thrown
					// while converting it is caught by the generic catch, and then no row is
					// written.
					statement.bindLong(4, Long.valueOf(tLeaveTypeDetail.getLRANK()));
					// executeInsert returns the new rowid, which is ignored, so the result is the
					// same as execute in the other helpers.
					statement.executeInsert();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}

	}

	@Override
	protected void migrateS(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateT(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TMenuGuide) dataAccess.getDataSupport() != null) {
			// Value 1 replaces the menu guide by MGID through migrateH, and value 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateH(dataAccess);
						insertMenuGuide(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertMenuGuide(dataAccess);
					break;
			}
		}
	}

	protected void insertMenuGuide(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TMenuGuide tMenuGuide = (TMenuGuide) dataAccess.getDataSupport();
			if (tMenuGuide != null) {
				// queryMenuGroups reads this table by column position, and its indexes match this
				// column order if the table has exactly these ten columns.
				StringBuffer sBuffer = new StringBuffer().append(
						"INSERT INTO ").append("TMenuGuide")
						.append("(MGID,MGNAME ,MGPID,MGUIFLAG,MGORDER,MGICON,MGDESC,MGSNAME,MGISPLAN, MGBUBBLEID) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");
				SQLiteStatement statement = db
						.compileStatement(sBuffer.toString());
				try {
					db.beginTransaction();
					statement.bindString(1, tMenuGuide.getMGID());
					statement.bindString(2, tMenuGuide.getMGNAME());
					statement.bindString(3, tMenuGuide.getMGPID());
					statement.bindString(4, tMenuGuide.getMGUIFLAG());
					statement.bindString(5, tMenuGuide.getMGORDER());
					statement.bindString(6, tMenuGuide.getMGICON());
					statement.bindString(7, tMenuGuide.getMGDESC());
					statement.bindString(8, tMenuGuide.getMGSNAME());
					statement.bindString(9, tMenuGuide.getMGISPLAN());
					statement.bindString(10, tMenuGuide.getMGBUBBLEID());
					statement.executeInsert();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}
	}

	@Override
	protected void migrateU(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TRelationToMe) dataAccess.getDataSupport() != null) {
			// Value 1 replaces the relation by TRTMID through migrateI, and value 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateI(dataAccess);
						insertRelationToMe(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertRelationToMe(dataAccess);
					break;
			}
		}
	}

	protected void insertRelationToMe(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TRelationToMe tRelationToMe = (TRelationToMe) dataAccess.getDataSupport();
			if (tRelationToMe != null) {
				String sqlString = "insert into TRelationToMe (TRTMID,TRTMNAME , TRTMRANK ) values (?,?,?) ";
				SQLiteStatement statement = db.compileStatement(sqlString);
				try {
					db.beginTransaction();
					statement.bindString(1, tRelationToMe.getTRTMID());
					statement.bindString(2, tRelationToMe.getTRTMNAME());
					statement.bindString(3, tRelationToMe.getTRTMRANK());
					statement.execute();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}
	}

	@Override
	protected void migrateV(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateW(DataSupportHolder dataAccess) {

	}

	@Override
	protected void migrateX(DataSupportHolder dataAccess) {
		if (dataAccess != null
				&& (TNoticeInfo) dataAccess.getDataSupport() != null) {
			// Value 1 replaces the notice by TNIID through migrateL, and value 3 only inserts.
			switch (dataAccess.getValue()) {
				case 1:
					db.beginTransaction();
					try {
						migrateL(dataAccess);
						insertNoticeInfo(dataAccess);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					break;
				case 3:
					insertNoticeInfo(dataAccess);
					break;
			}
		}
	}

	protected void insertNoticeInfo(DataSupportHolder dataAccess) {
		if (null != dataAccess) {
			TNoticeInfo tNoticeInfo = (TNoticeInfo) dataAccess.getDataSupport();
			if (tNoticeInfo != null) {
				// The bean's id, type and content fill TNIID, TNITYPE and TNICONTENT.
				// queryNoticeInfos reads back only the content.
				String sqlString = "insert into TNoticeInfo (TNIID,TNITYPE , TNICONTENT ) values (?,?,?) ";
				SQLiteStatement statement = db.compileStatement(sqlString);
				try {
					db.beginTransaction();
					statement.bindString(1, tNoticeInfo.getId());
					statement.bindString(2, tNoticeInfo.getType());
					statement.bindString(3, tNoticeInfo.getContent());
					statement.execute();
					db.setTransactionSuccessful();
				} catch (SQLiteException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					statement.clearBindings();
					statement.close();
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Groups matching menu entries under their parent entry. It returns null when nothing matches,
	 * and otherwise one AllFunctionsViewItemInfo for each run of rows with the same MGPID.
	 */
	public List<AllFunctionsViewItemInfo> queryMenuGroups(String searchKey) {
		List<AllFunctionsViewItemInfo> groupBeans = null;
		// Each row joins a child a with its parent b through a.MGPID = b.MGID. A child matches
		// when its own name or description contains the key, or when its parent's name does.
		String sql = "select * from TMenuGuide a left join TMenuGuide b " +
				" where ((a.MGNAME like ? or a.MGDESC like ?) and a.MGPID = b.MGID)" +
				" or (a.MGPID = b.MGID and b.MGNAME like ?) order by a.MGPID";
		// The key goes inside LIKE, so any % or _ typed by the user also acts as a wildcard. A
		// null key becomes the text null.
		String pattern = "%" + searchKey + "%";
		Cursor cursor = db.rawQuery(sql, new String[] { pattern, pattern, pattern });
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				groupBeans = new ArrayList<>();
				cursor.moveToFirst();
				List<TMenuGuide> tMenuGuides = null;
				AllFunctionsViewItemInfo groupBean = null;
				String functionTag = null;
				String functionContent = null;
				String pId = null;
				int count = 0;
				while (!cursor.isAfterLast()) {
					// Positions 0 to 8 are the child's columns. Position 2 is MGPID, and rows come
					// sorted on it, so each group's rows are next to each other.
					String columnMGPID = cursor.getString(2);
					// The first row starts the first group; pId is empty only until a row sets it.
					if (TextUtils.isEmpty(pId)) {
						tMenuGuides = new ArrayList<>();
						// With ten columns per copy of the table, the parent's columns start at
						// 10, so 11 is the parent's MGNAME and 16 is its MGDESC. These become the
						// group's tag and content.
						functionTag = cursor.getString(11);
						functionContent = cursor.getString(16);
						pId = cursor.getString(2);
					}
					else if (!pId.equals(columnMGPID)) {
						// A new MGPID closes the group gathered so far with its count, then resets
						// the list and count for the current row.
						groupBean = new AllFunctionsViewItemInfo();
						groupBean.setCount(count);
						groupBean.setFunctionTag(functionTag);
						groupBean.setFucntionContent(functionContent);
						pId = cursor.getString(2);
						// The list always has at least one entry here, because every earlier row
						// added itself before the parent changed.
						if (tMenuGuides.size() > 0) {
							groupBean.setTList(tMenuGuides);
							groupBeans.add(groupBean);
						}
						functionTag = cursor.getString(11);
						functionContent = cursor.getString(16);
						tMenuGuides = new ArrayList<>();
						count = 0;
					}
					// Every matching row becomes a child bean. MGBUBBLEID is not read, so it stays
					// unset.
					TMenuGuide tmg = new TMenuGuide();
					tmg.setMGDESC(cursor.getString(6));
					tmg.setMGICON(cursor.getString(5));
					tmg.setMGID(cursor.getString(0));
					tmg.setMGISPLAN(cursor.getString(8));
					tmg.setMGNAME(cursor.getString(1));
					tmg.setMGORDER(cursor.getString(4));
					tmg.setMGPID(columnMGPID);
					tmg.setMGSNAME(cursor.getString(7));
					tmg.setMGUIFLAG(cursor.getString(3));
					count++;
					tMenuGuides.add(tmg);
					// The last row flushes the open group. For example, rows with MGPID P1, P1, P2
					// give P1 with count 2 when P2 appears, then P2 with count 1 here.
					if (cursor.isLast()) {
						groupBean = new AllFunctionsViewItemInfo();
						groupBean.setFunctionTag(functionTag);
						groupBean.setFucntionContent(functionContent);
						if (tMenuGuides.size() > 0) {
							groupBean.setTList(tMenuGuides);
							groupBean.setCount(count);
							groupBeans.add(groupBean);
						}
					}
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				// As in the other queries, an empty result also closes db.
				cursor.close();
				db.close();
			}
		}
		return groupBeans;
	}

	/**
	 * The screen a menu guide's MGUIFLAG names. The server names the screens in the package
	 * com.zentaria.iportal.aty; they live in .activity and .salary. Other names load as they are.
	 */
	public static Class<?> screenClass(String flag) throws ClassNotFoundException {
		String aty = "com.zentaria.iportal.aty.";
		// A flag without the prefix is loaded as a full class name. A null flag throws
		// NullPointerException here.
		if (!flag.startsWith(aty)) {
			return Class.forName(flag);
		}
		try {
			return Class.forName("com.zentaria.iportal.activity." + flag.substring(aty.length()));
		} catch (ClassNotFoundException e) {
			// Reached only when the activity package has no such class. If salary has none either,
			// this ClassNotFoundException reaches the caller.
			return Class.forName("com.zentaria.iportal.salary." + flag.substring(aty.length()));
		}
	}

	/**
	 * Fills only MGID, from the argument, and MGUIFLAG. It returns null when no row has that id.
	 */
	public TMenuGuide queryMenuGuideById(String id) {
		TMenuGuide tMenuGuide = null;
		String sql = "select * from TMenuGuide where MGID=?";
		Cursor cursor = db.rawQuery(sql, new String[] { id });
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			tMenuGuide = new TMenuGuide();
			tMenuGuide.setMGID(id);
			tMenuGuide.setMGUIFLAG(cursor.getString(cursor
					.getColumnIndex("MGUIFLAG")));
		}
		// The cursor and db are closed after every call, found or not.
		cursor.close();
		db.close();
		return tMenuGuide;
	}

	/**
	 * Each matching row yields a bean holding the given id and its TNICONTENT; TNITYPE is not
	 * read. It returns null when no row matches.
	 */
	public List<TNoticeInfo> queryNoticeInfos(String noticeId) {
		List<TNoticeInfo> tNoticeInfos = null;
		Cursor cursor = db.rawQuery("select * from TNoticeInfo where  TNIID= ?",
				new String[] { noticeId });
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				tNoticeInfos = new ArrayList<>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TNoticeInfo tNoticeInfo = new TNoticeInfo();
					tNoticeInfo.setId(noticeId);
					tNoticeInfo.setContent(cursor.getString(cursor.getColumnIndex("TNICONTENT")));
					tNoticeInfos.add(tNoticeInfo);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				cursor.close();
				db.close();
			}
		}
		return tNoticeInfos;
	}

	/**
	 * Returns an empty list, never null, when the form has no rows.
	 */
	public List<String> queryFormTips(String formId) {
		List<String> tips = new ArrayList<>();
		Cursor cursor = db.rawQuery("select * from TFormSign where FORMID = ?", new String[]{formId});
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Each row adds two entries, its summary tip and then its detail tip, so two
					// rows give a list of four in that order.
					tips.add(cursor.getString(cursor.getColumnIndex("FORMSUMTIPS")));
					tips.add(cursor.getString(cursor.getColumnIndex("FORMDETTIPS")));
					cursor.moveToNext();
				}
			}
			// db is closed whether or not rows were found.
			cursor.close();
			db.close();
		}
		return tips;
	}

	/**
	 * Returns sub-types under the parent LMTID that belong to the given FID or are shared through
	 * an empty FID. There is no ORDER BY, so the order is whatever SQLite returns, and the result
	 * is null when nothing matches.
	 */
	public List<TLeaveSubType> queryLeaveSubTypes(String fid, String parentLmawID) {
		List<TLeaveSubType> tLeaveSubTypes = null;
		Cursor cursor = db.rawQuery("select * from TLeaveSubType where  ( " +
				"FID = ?  or FID = '')  and  LMTID= ?", new String[] { fid, parentLmawID });
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				tLeaveSubTypes = new ArrayList<>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TLeaveSubType tLeaveSubType = new TLeaveSubType();
					tLeaveSubType.setFID(cursor.getString(cursor.getColumnIndex("FID")));
					tLeaveSubType.setLMTID(cursor.getString(cursor.getColumnIndex("LMTID")));
					tLeaveSubType.setLSTID(cursor.getString(cursor.getColumnIndex("LSTID")));
					tLeaveSubType.setLSTNAME(cursor.getString(cursor.getColumnIndex("LSTNAME")));
					tLeaveSubTypes.add(tLeaveSubType);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				cursor.close();
				db.close();
			}
		}
		return tLeaveSubTypes;
	}

	/**
	 * Returns null when no menu guide has the bubble id, and db is then closed.
	 */
	public String queryMenuGuideFlag(String bubbleID) {
		String flag = null;
		Cursor cursor = db.rawQuery("select MGUIFLAG from TMenuGuide where  MGBUBBLEID=?", new String[] { bubbleID });
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Every row overwrites flag, so when several guides share the bubble id the last
				// row returned wins.
				while (!cursor.isAfterLast()) {
					flag = cursor.getString(cursor.getColumnIndex("MGUIFLAG"));
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				cursor.close();
				db.close();
			}
		}
		return flag;
	}

}
