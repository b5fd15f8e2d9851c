/*
 * Stores disclosures in a local SQLite table and runs every read and write as a task on one
 * single-thread executor, so operations finish one at a time in call order. Reads pass their
 * result to a QueryCallBack whose finish runs on that worker thread, so callers must switch to the
 * UI thread before touching views. The shared instance is created lazily from the application
 * context.
 */
package com.jh.news.disclose.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.news.com.utils.NewsApplication;
import com.jh.news.disclose.controller.QueryCallBack;
import com.jh.news.disclose.model.DisclosedInfoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地保存的爆料及回复. 读写都在一个单线程里按顺序执行, 结果通过QueryCallBack在该线程返回
 */
public class RevelationDBHelper extends SQLiteOpenHelper {
	private static final String TABLE = "revelation";
	private static RevelationDBHelper mInstance;
	/**
	 * One worker thread for all database work; a write queued before a read is done before the
	 * read starts.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	private RevelationDBHelper(Context context) {
		// Version 1; raising it runs onUpgrade, which drops and recreates the table and loses
		// every stored row.
		super(context, "revelation.db", null, 1);
	}

	public static synchronized RevelationDBHelper getInstance() {
		if (mInstance == null) {
			mInstance = new RevelationDBHelper(NewsApplication.getInstance().getApplicationContext());
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dates are stored as epoch milliseconds in bigint columns; id is the primary key, so a
		// second row with the same id is rejected.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id varchar(50) PRIMARY KEY, userId varchar(50), paperId varchar(50), content text, createDate bigint, replyContent text, replyDate bigint, status int)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	/**
	 * 上次运行时没发送完的爆料标记为发送失败
	 */
	public void stopAndUpdate() {
		// Every row still marked sending, for any user, becomes failed, so an item left sending
		// when the app stopped shows the failed text.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				ContentValues values = new ContentValues();
				values.put("status", DisclosedInfoDTO.STATUS_FAILED);
				getWritableDatabase().update(TABLE, values, "status = ?",
						new String[] { String.valueOf(DisclosedInfoDTO.STATUS_SENDING) });
			}
		});
	}

	/**
	 * 该用户最新的一条已发送的爆料, 没有时为null
	 */
	public void getLastDisclose(final String userId, final QueryCallBack<DisclosedInfoDTO> callBack) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Newest first with limit 1 gives the latest sent row alone.
				List<DisclosedInfoDTO> list = select("userId = ? and status = ?", new String[] { userId,
						String.valueOf(DisclosedInfoDTO.STATUS_SENT) }, "createDate desc", "1");
				callBack.setData(list.isEmpty() ? null : list.get(0));
				callBack.finish();
			}
		});
	}

	/**
	 * 该用户的全部爆料, 按时间先后
	 */
	public void query(final String userId, final QueryCallBack<List<DisclosedInfoDTO>> callBack) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Ascending createDate, the same order the screen keeps, with no limit.
				callBack.setData(select("userId = ?", new String[] { userId }, "createDate", null));
				callBack.finish();
			}
		});
	}

	public void contain(final DisclosedInfoDTO info, final QueryCallBack<Boolean> callBack) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// True when a row with this id exists, whatever its user.
				callBack.setData(!select("id = ?", new String[] { info.getId() }, null, null).isEmpty());
				callBack.finish();
			}
		});
	}

	public void insert(final DisclosedInfoDTO info) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// On a duplicate id Android's insert returns -1 and the existing row stays
				// unchanged.
				getWritableDatabase().insert(TABLE, null, values(info));
			}
		});
	}

	public void update(final DisclosedInfoDTO info) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Overwrites every column of the row with this id; nothing happens when no row has
				// it.
				getWritableDatabase().update(TABLE, values(info), "id = ?", new String[] { info.getId() });
			}
		});
	}

	public void delete(final String id) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				getWritableDatabase().delete(TABLE, "id = ?", new String[] { id });
			}
		});
	}

	public void deleteAll(final String userId) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Removes only this user's rows.
				getWritableDatabase().delete(TABLE, "userId = ?", new String[] { userId });
			}
		});
	}

	private ContentValues values(DisclosedInfoDTO info) {
		ContentValues values = new ContentValues();
		values.put("id", info.getId());
		values.put("userId", info.getUserId());
		values.put("paperId", info.getPaperId());
		values.put("content", info.getContent());
		// Null dates go in as SQL NULL, others as milliseconds since the epoch.
		values.put("createDate", info.getCreateDate() == null ? null : info.getCreateDate().getTime());
		values.put("replyContent", info.getReplyContent());
		values.put("replyDate", info.getReplyDate() == null ? null : info.getReplyDate().getTime());
		values.put("status", info.getStatus());
		return values;
	}

	private List<DisclosedInfoDTO> select(String where, String[] args, String orderBy, String limit) {
		List<DisclosedInfoDTO> list = new ArrayList<DisclosedInfoDTO>();
		// A null orderBy or limit means no ordering or no limit.
		Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, orderBy, limit);
		try {
			while (cursor.moveToNext()) {
				DisclosedInfoDTO info = new DisclosedInfoDTO();
				info.setId(cursor.getString(cursor.getColumnIndex("id")));
				info.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
				info.setPaperId(cursor.getString(cursor.getColumnIndex("paperId")));
				info.setContent(cursor.getString(cursor.getColumnIndex("content")));
				info.setCreateDate(date(cursor, "createDate"));
				info.setReplyContent(cursor.getString(cursor.getColumnIndex("replyContent")));
				info.setReplyDate(date(cursor, "replyDate"));
				info.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				list.add(info);
			}
		} finally {
			// Closed even if reading a row throws.
			cursor.close();
		}
		return list;
	}

	private Date date(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		// SQL NULL comes back as null instead of a zero date, matching values().
		return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
	}
}
