/*
 * Stores message-centre messages in a SQLite table and keeps an unread count in SharedPreferences.
 * The two stores are separate, and there is one shared helper instance.
 */
package com.jh.news.more.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.news.news.model.NewsMessage;

/**
 * 消息中心收到的消息, 以及未读标记
 */
public class NewsMessageDBHelper extends SQLiteOpenHelper {
	private static final String PREFERENCES = "news_message";
	private static final String UNREAD = "unread";
	private static NewsMessageDBHelper mInstance;

	private NewsMessageDBHelper(Context context) {
		super(context, "newsmessage.db", null, 1);
	}

	public static synchronized NewsMessageDBHelper getInstance(Context context) {
		if (mInstance == null) {
			// The application context is used so the single instance does not hold on to an
			// Activity. The method is synchronized so that concurrent first calls create only one
			// helper.
			mInstance = new NewsMessageDBHelper(context.getApplicationContext());
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS news_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, content text, time bigint)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change drops the table, so stored messages are lost and the table starts
		// empty.
		db.execSQL("DROP TABLE IF EXISTS news_message");
		onCreate(db);
	}

	/**
	 * Synchronized so that inserts from several threads go through the shared helper one at a
	 * time.
	 */
	public synchronized void insert(NewsMessage message) {
		ContentValues values = new ContentValues();
		values.put("content", message.getContent());
		values.put("time", message.getTime());
		getWritableDatabase().insert("news_message", null, values);
	}

	/**
	 * 保存未读消息数
	 */
	public static void setUserPreferences(Context context, int count) {
		// The unread count lives in SharedPreferences, not in the table. commit writes it before
		// returning.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(UNREAD, count).commit();
	}

	public static int getUserPreferences(Context context) {
		// Returns 0 when no count has been saved yet.
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(UNREAD, 0);
	}
}
