// Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (the ORM base class of the app's beans),
// with the members the app calls: save(), findFirst, findLast and deleteAll. Each bean class gets
// one table, named after the class, in the SQLite file "litepal.db" of the application context
// (from LitePalApplication): an "id" key column and one column per non-static, non-transient
// String, number or boolean field of the bean and its superclasses below DataSupport. save()
// inserts a new object and updates one that was saved or loaded before.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

	private static final String DB_NAME = "litepal.db";
	private static SQLiteDatabase database;
	private static Context databaseContext;
	private static final Set<String> createdTables = new HashSet<String>();

	/** Row id of this object in its table, 0 while it has not been saved or loaded. */
	private long baseObjId;

	public boolean save() {
		synchronized (DataSupport.class) {
			return insertOrUpdate();
		}
	}

	private boolean insertOrUpdate() {
		try {
			SQLiteDatabase db = openTable(getClass());
			ContentValues values = new ContentValues();
			for (Field field : columnFields(getClass())) {
				putValue(values, field, field.get(this));
			}
			if (baseObjId > 0) {
				if (db.update(tableName(getClass()), values, "id = ?",
						new String[] { String.valueOf(baseObjId) }) > 0) {
					return true;
				}
			}
			long id = db.insert(tableName(getClass()), null, values);
			if (id == -1) {
				return false;
			}
			baseObjId = id;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static synchronized <T> T findFirst(Class<T> modelClass) {
		return findOne(modelClass, "id asc");
	}

	public static synchronized <T> T findLast(Class<T> modelClass) {
		return findOne(modelClass, "id desc");
	}

	/**
	 * Deletes the rows of modelClass's table that match conditions (a where clause followed by its
	 * arguments), or every row when no condition is given. Returns the number of rows deleted.
	 */
	public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
		SQLiteDatabase db = openTable(modelClass);
		String where = null;
		String[] args = null;
		if (conditions != null && conditions.length > 0) {
			where = conditions[0];
			args = new String[conditions.length - 1];
			System.arraycopy(conditions, 1, args, 0, args.length);
		}
		return db.delete(tableName(modelClass), where == null ? "1" : where, args);
	}

	private static <T> T findOne(Class<T> modelClass, String orderBy) {
		SQLiteDatabase db = openTable(modelClass);
		Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, orderBy, "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			T object = constructor.newInstance();
			for (Field field : columnFields(modelClass)) {
				int index = cursor.getColumnIndex(field.getName());
				if (index >= 0 && !cursor.isNull(index)) {
					field.set(object, readValue(cursor, index, field.getType()));
				}
			}
			((DataSupport) object).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
			return object;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot load " + modelClass.getName(), e);
		} finally {
			cursor.close();
		}
	}

	private static String tableName(Class<?> modelClass) {
		return modelClass.getSimpleName();
	}

	private static List<Field> columnFields(Class<?> modelClass) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
						|| field.isSynthetic() || sqlType(field.getType()) == null
						|| field.getName().equalsIgnoreCase("id")) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "text";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "integer";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "real";
		}
		return null;
	}

	private static void putValue(ContentValues values, Field field, Object value) {
		String name = field.getName();
		if (value == null) {
			values.putNull(name);
		} else if (value instanceof Boolean) {
			values.put(name, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Float || value instanceof Double) {
			values.put(name, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(name, ((Number) value).longValue());
		} else {
			values.put(name, (String) value);
		}
	}

	private static Object readValue(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		}
		return cursor.getDouble(index);
	}

	/**
	 * Opens the database of the registered context once and creates modelClass's table the first
	 * time.
	 */
	private static SQLiteDatabase openTable(Class<?> modelClass) {
		Context context = LitePalApplication.getContext();
		if (database == null || !database.isOpen() || databaseContext != context) {
			database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
			databaseContext = context;
			createdTables.clear();
		}
		String table = tableName(modelClass);
		if (!createdTables.contains(table)) {
			StringBuilder sql = new StringBuilder("create table if not exists \"").append(table)
					.append("\" (id integer primary key autoincrement");
			for (Field field : columnFields(modelClass)) {
				sql.append(", \"").append(field.getName()).append("\" ")
						.append(sqlType(field.getType()));
			}
			database.execSQL(sql.append(")").toString());
			createdTables.add(table);
		}
		return database;
	}
}
