package com.jh.persistence.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Replacement: runs inserts, deletes and queries on the database of an open helper.
 */
public class DBExecutorHelper {

	private SQLiteOpenHelper helper;

	public DBExecutorHelper(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return helper.getWritableDatabase().insert(table, nullColumnHack, values);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return helper.getWritableDatabase().delete(table, whereClause, whereArgs);
	}

	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		return helper.getReadableDatabase().query(table, columns, selection,
				selectionArgs, groupBy, having, orderBy);
	}
}
