/*
 * Stores earn-gold methods on the device in a SQLite table keyed by app code. One lazily created
 * helper serves all callers, and both data methods are synchronized on it. insertItems writes rows
 * with replace, so each code appears once, and getWebAppByAppCode reads one row back as a
 * GoldTupleDTO.
 */
package com.pelmedor.gold.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.gold.dto.GoldTupleDTO;

import java.util.List;

/**
 * 保存在本机的赚金币方法
 */
public class GoldEarnMethodDBHelper extends SQLiteOpenHelper {
	private static final String TABLE = "earn_method";
	private static GoldEarnMethodDBHelper instance;

	private GoldEarnMethodDBHelper() {
		// Opens gold_earn_method.db at schema version 1 on the application context rather than on
		// a screen.
		super(AppSystem.getInstance().getContext(), "gold_earn_method.db", null, 1);
	}

	public static synchronized GoldEarnMethodDBHelper getInstance() {
		if (instance == null) {
			instance = new GoldEarnMethodDBHelper();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// collate nocase on the primary key makes both uniqueness and the lookup's where clause
		// ignore letter case, so news and NEWS are the same row.
		db.execSQL("create table " + TABLE
				+ " (code text primary key collate nocase, name text, title text, url text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 按应用编码保存，已有的同编码方法被替换
	 */
	public synchronized void insertItems(List<GoldTupleDTO> items) {
		SQLiteDatabase db = getWritableDatabase();
		for (GoldTupleDTO item : items) {
			ContentValues values = new ContentValues();
			values.put("code", item.getM_Item1());
			values.put("name", item.getM_Item2());
			values.put("title", item.getM_Item3());
			values.put("url", item.getM_Item4());
			// replace removes any row with the same code before inserting, so with duplicate codes
			// in one list the last item wins.
			db.replace(TABLE, null, values);
		}
	}

	/**
	 * 按应用编码（不分大小写）查找，没有时返回null
	 */
	public synchronized GoldTupleDTO getWebAppByAppCode(String code) {
		Cursor c = getReadableDatabase().rawQuery(
				"select code, name, title, url from " + TABLE + " where code = ?", new String[] { code });
		try {
			return c.moveToFirst() ? new GoldTupleDTO(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) : null;
		} finally {
			c.close();
		}
	}
}
