/*
 * Caches a paper's sections ("parts"), each part's news list and its hot or ad items in a local
 * SQLite database, through one lazily created helper that shares a single static database handle.
 * Writers mostly delete the matching rows before inserting, because no table declares a key.
 * Readers map cursor rows back into PartDTO, ReturnNewsDTO and HotSpotNewsDTO objects.
 * getPartListDTO and getPartDTO build on getPartReturnNewsDTO and getPartHotSpotNewsDTO to attach
 * news and hot lists to parts. A single-thread executor is also handed out, so callers can queue
 * work that runs one task at a time.
 */
package com.jh.news.v4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.jh.news.com.utils.NewsApplication;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PartListDBHelper extends SQLiteOpenHelper {

	/**
	 * Created on first getInstance call with no locking, bound to the application context, and
	 * then reused for the life of the process.
	 */
	private static PartListDBHelper mInstance;
	private static final String DB_NAME = "columns.db";
	/**
	 * Static handle shared by every instance and method; opened once in getDb and never closed by
	 * this class.
	 */
	private static SQLiteDatabase db;
	/**
	 * Scratch field that each query method overwrites with its SQL just before running it.
	 */
	private String sqlString;
	private ExecutorService mThreadPool;
	private Context context;

	private PartListDBHelper(Context context) {
		// Schema version 6; raising it makes onUpgrade drop and recreate all three tables, so
		// cached data is discarded rather than migrated.
		super(context, DB_NAME, null, 6);
		this.context = context;
	}

	public SQLiteDatabase getDb() {
		if (db == null) {
			// The first open is what runs onCreate or onUpgrade, so the tables exist once this
			// returns.
			db = this.getWritableDatabase();
		}
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// table_part has no key: insertPart removes a partId before inserting, and insertPartList
		// removes all rows of a paperId before inserting.
		sqlString = "CREATE TABLE  IF NOT EXISTS table_part (partId varchar(100),parentId varchar(100),partName varchar(100),OrderStatus  int(10),paperId varchar(100),Orders int(10),paperName varchar(20))";
		db.execSQL(sqlString);
		// Dates are stored as epoch milliseconds in the bigint columns; time holds the moment the
		// row was written, not a news field.
		sqlString = "CREATE TABLE  IF NOT EXISTS table_news (status int(10),newsId varchar(50),newsPhoto varchar(512),newsUrl varchar(50), title varchar(50),time bigint ,content varchar(500),commentCount int(10),favoriteCount int(10),praisesCount int(10),viewCount int(10),partId varchar(100),createDate bigint,modifyDate bigint,onTop int(10), publishmethod int(10))";
		db.execSQL(sqlString);
		// One table holds both hot news and ad entries; the ad-only columns are Content, ImageUrl,
		// URL and ADId.
		sqlString = "CREATE TABLE  IF NOT EXISTS table_hot_news (partId varchar(100),newsId varchar(50),newsPhoto varchar(512),newsUrl varchar(50), URL varchar(50), ImageUrl varchar(50), ADId varchar(50), Content varchar(50), title varchar(50))";
		db.execSQL(sqlString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All three tables are dropped whatever oldVersion is, and onCreate then rebuilds them
		// empty.
		db.execSQL("DROP TABLE IF EXISTS table_part");
		db.execSQL("DROP TABLE IF EXISTS table_news");
		db.execSQL("DROP TABLE IF EXISTS table_hot_news");
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	public static PartListDBHelper getInstance() {
		if (mInstance == null) {
			mInstance = new PartListDBHelper(NewsApplication.getInstance());
		}
		return mInstance;
	}

	/**
	 * A single-thread executor runs tasks in submission order; one that was shut down is replaced,
	 * so a call after shutdown() still returns a usable pool.
	 */
	public ExecutorService getmThreadPool() {
		if (mThreadPool == null) {
			mThreadPool = Executors.newSingleThreadExecutor();
		} else {
			if (mThreadPool.isShutdown() || mThreadPool.isTerminated()) {
				mThreadPool = Executors.newSingleThreadExecutor();
			}
		}
		return mThreadPool;
	}

	public void shutdown() {
		if (mThreadPool != null) {
			// shutdownNow interrupts the running task and drops queued ones; the field keeps the
			// dead executor until getmThreadPool replaces it.
			mThreadPool.shutdownNow();
		}
	}

	/**
	 * Loads a part's news newest first by createDate, then moves pinned rows (onTop == 1) to the
	 * front. Example: A(created 3, onTop 0), B(2, 1), C(1, 1) gives [A], then [B, A], then [C, B,
	 * A], so pinned items end up oldest first.
	 */
	public List<ReturnNewsDTO> getPartReturnNewsDTO(String partId) {
		List<ReturnNewsDTO> news = new ArrayList<ReturnNewsDTO>();
		SQLiteDatabase db = getDb();
		sqlString = "select * from table_news where partId = ?"
				+ " order by createDate desc ";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(partId) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ReturnNewsDTO newsDTO = new ReturnNewsDTO();
				int status = cursor.getInt(cursor.getColumnIndex("status"));
				int commentCount = cursor.getInt(cursor
						.getColumnIndex("commentCount"));
				int favoriteCount = cursor.getInt(cursor
						.getColumnIndex("favoriteCount"));
				int praisesCount = cursor.getInt(cursor
						.getColumnIndex("praisesCount"));
				int viewCount = cursor.getInt(cursor
						.getColumnIndex("viewCount"));
				int onTop = cursor.getInt(cursor.getColumnIndex("onTop"));
				int publishmethod = cursor.getInt(cursor
						.getColumnIndex("publishmethod"));
				String newsId = cursor.getString(cursor
						.getColumnIndex("newsId"));
				String newsPhoto = cursor.getString(cursor
						.getColumnIndex("newsPhoto"));
				String newsUrl = cursor.getString(cursor
						.getColumnIndex("newsUrl"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String content = cursor.getString(cursor
						.getColumnIndex("content"));
				long createDate = cursor.getLong(cursor
						.getColumnIndex("createDate"));
				long modifyDate = cursor.getLong(cursor
						.getColumnIndex("modifyDate"));
				newsDTO.setCommentCount(commentCount);
				newsDTO.setContent(content);
				newsDTO.setFavoriteCount(favoriteCount);
				try {
					newsDTO.setCreatedDate(new Date(createDate));
					newsDTO.setModifiedOn(new Date(modifyDate));
				} catch (Exception e) {
					e.printStackTrace();
				}
				newsDTO.setNewsId(newsId);
				newsDTO.setNewsPhoto(newsPhoto);
				newsDTO.setNewsUrl(newsUrl);
				newsDTO.setOnTop(onTop);
				newsDTO.setPraisesCount(praisesCount);
				newsDTO.setPublishMethod(publishmethod);
				newsDTO.setStatus(status);
				newsDTO.setTitle(title);
				newsDTO.setViewCount(viewCount);
				// Inserting at index 0 reverses the order of pinned rows relative to the query
				// order.
				if (onTop == 1) {
					news.add(0, newsDTO);
				} else {
					news.add(newsDTO);
				}
			}
		}
		cursor.close();
		return news;
	}

	/**
	 * Reads the parts of a paper sorted by Orders. paperId and paperName are copied onto the list
	 * from every row, so the values from the last row are the ones kept.
	 */
	public PartListDTO getPartListDTO(String defaultPaperId) {
		PartListDTO lists = new PartListDTO();
		List<PartDTO> parts = new ArrayList<PartDTO>();
		SQLiteDatabase db = getDb();
		sqlString = "select * from table_part where paperId = ?"
				+ " order by Orders";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(defaultPaperId) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PartDTO part = new PartDTO();
				String partName = cursor.getString(cursor
						.getColumnIndex("partName"));
				int OrderStatus = cursor.getInt(cursor
						.getColumnIndex("OrderStatus"));
				int Order = cursor.getInt(cursor.getColumnIndex("Orders"));
				String partId = cursor.getString(cursor
						.getColumnIndex("partId"));
				String parentId = cursor.getString(cursor
						.getColumnIndex("parentId"));
				lists.setPaperId(cursor.getString(cursor
						.getColumnIndex("paperId")));
				lists.setPaperName(cursor.getString(cursor
						.getColumnIndex("paperName")));
				part.setOrderStatus(OrderStatus);
				part.setPartId(partId);
				part.setOrder(Order);
				part.setParentId(parentId);
				part.setPartName(partName);
				parts.add(part);
			}
		}
		if (parts.size() > 0) {
			// default设置默认新闻的内容
			PartDTO part = parts.get(0);
			String partId = part.getPartId();
			// 只读出第一部件的新闻列表与热点
			part.setDefaultNews(getPartReturnNewsDTO(partId));
			part.setHotSpot(getPartHotSpotNewsDTO(partId));
		}
		lists.setPartList(parts);
		cursor.close();
		return lists;
	}

	/**
	 * Builds one part with its news and hot lists. If no row matches, the part fields, partId
	 * included, stay unset, but the news and hot lists are still loaded for the given partId.
	 */
	public PartDTO getPartDTO(String partId) {
		PartDTO part = new PartDTO();
		SQLiteDatabase db = getDb();
		sqlString = "select * from table_part where partId= ?";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(partId) });
		if (cursor != null && cursor.moveToFirst()) {
			cursor.moveToFirst();
			String partName = cursor.getString(cursor
					.getColumnIndex("partName"));
			int OrderStatus = cursor.getInt(cursor
					.getColumnIndex("OrderStatus"));
			int Order = cursor.getInt(cursor.getColumnIndex("Orders"));
			String parentId = cursor.getString(cursor
					.getColumnIndex("parentId"));
			part.setOrderStatus(OrderStatus);
			part.setOrder(Order);
			part.setPartName(partName);
			part.setParentId(parentId);
			part.setPartId(partId);
		}
		// The cursor is closed before the two nested queries open their own cursors.
		cursor.close();
		part.setDefaultNews(getPartReturnNewsDTO(partId));
		part.setHotSpot(getPartHotSpotNewsDTO(partId));
		return part;
	}

	public PartListDTO getPartListDTOs(String defaultPaperId) {
		PartListDTO lists = new PartListDTO();
		List<PartDTO> parts = new ArrayList<PartDTO>();
		SQLiteDatabase db = getDb();
		return lists;
	}

	/**
	 * Removes the part and every news and hot row cached under it, as three separate deletes.
	 */
	public void deletePart(String cPartId) {
		SQLiteDatabase db = getDb();
		db.delete("table_part", "partId = ?", new String[] { cPartId });
		db.delete("table_hot_news", "partId = ?", new String[] { cPartId });
		db.delete("table_news", "partId = ?", new String[] { cPartId });

	}

	/**
	 * Changes only name, order status, parent and order, matched by partId; paperId and paperName
	 * stay as they were, and no row is inserted when partId is absent.
	 */
	public void updatePart(PartDTO partDTO) {
		SQLiteDatabase db = getDb();
		ContentValues values = new ContentValues();
		values.put("partName", partDTO.getPartName());
		values.put("OrderStatus", partDTO.getOrderStatus());
		values.put("parentId", partDTO.getParentId());
		values.put("Orders", partDTO.getOrder());
		db.update("table_part", values, "partId = ?",
				new String[] { partDTO.getPartId() });
	}

	/**
	 * Presence test only: true when at least one table_part row has this partId.
	 */
	public boolean partListHasPartById(String partId) {
		SQLiteDatabase db = getDb();
		sqlString = "select * from table_part where partId = ?";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(partId) });
		boolean hasPart = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		return hasPart;
	}

	/**
	 * Each story is first deleted by newsId from every part, then inserted under cPartId, so a
	 * newsId lives in one part only and moves to the part written last. A null or empty list
	 * changes nothing, and the part's other cached stories remain.
	 */
	public void insertNewsIntoPart(List<ReturnNewsDTO> news, String cPartId) {
		SQLiteDatabase db = getDb();
		// Null makes bulidNewsValues include the newsId column, which an insert needs.
		String excep = null;
		if (news != null && news.size() != 0) {
			for (ReturnNewsDTO returnNewsDTO : news) {
				db.delete("table_news", "newsId = ?",
						new String[] { returnNewsDTO.getNewsId() });
				db.insert("table_news", null,
						bulidNewsValues(returnNewsDTO, cPartId, excep));
			}
		}
	}

	/**
	 * Maps a story to table_news columns. getCreatedDate must be non-null or getTime throws. excep
	 * equal to "newsId" leaves out the key column, which updateNews uses so the match key is not
	 * rewritten.
	 */
	private ContentValues bulidNewsValues(ReturnNewsDTO returnNewsDTO,
			String cPartId, String excep) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("commentCount", returnNewsDTO.getCommentCount());
		String abstractContent = returnNewsDTO.getContent();
		// Content is stored as an abstract: null or empty becomes "", and longer text is cut to
		// its first 200 characters (350 characters keep characters 0 to 199).
		if (TextUtils.isEmpty(abstractContent)) {
			abstractContent = "";
		} else if (returnNewsDTO.getContent().length() > 200) {
			abstractContent = returnNewsDTO.getContent().substring(0, 200);
		}
		contentValues.put("content", abstractContent);
		contentValues.put("createDate", returnNewsDTO.getCreatedDate()
				.getTime());
		contentValues.put("favoriteCount", returnNewsDTO.getFavoriteCount());
		// With no modified date the column is left out, so an insert stores null and an update
		// keeps the old value.
		if (returnNewsDTO.getModifiedOn() != null) {
			contentValues.put("modifyDate", returnNewsDTO.getModifiedOn()
					.getTime());
		}
		if (excep == null || !excep.equals("newsId")) {
			contentValues.put("newsId", returnNewsDTO.getNewsId());
		}
		contentValues.put("newsPhoto", returnNewsDTO.getNewsPhoto());
		// The URL saved is getNewsUrlNew, and readers put it back through setNewsUrl.
		contentValues.put("newsUrl", returnNewsDTO.getNewsUrlNew());
		contentValues.put("onTop", returnNewsDTO.getOnTop());
		contentValues.put("partId", cPartId);
		contentValues.put("praisesCount", returnNewsDTO.getPraisesCount());
		contentValues.put("publishmethod", returnNewsDTO.getPublishMethod());
		contentValues.put("status", returnNewsDTO.getStatus());
		contentValues.put("time", System.currentTimeMillis());
		contentValues.put("title", returnNewsDTO.getTitle());
		contentValues.put("viewCount", returnNewsDTO.getViewCount());
		return contentValues;
	}

	/**
	 * paperId and paperName come from the arguments rather than from the PartDTO, so one list can
	 * stamp every part with the same paper.
	 */
	private ContentValues bulidPartValues(PartDTO partDTO, String paperId,
			String paperName) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("OrderStatus", partDTO.getOrderStatus());
		contentValues.put("Orders", partDTO.getOrder());
		contentValues.put("paperId", paperId);
		contentValues.put("partId", partDTO.getPartId());
		contentValues.put("parentId", partDTO.getParentId());
		contentValues.put("paperName", paperName);
		contentValues.put("partName", partDTO.getPartName());
		return contentValues;

	}

	/**
	 * The news image is written to newsPhoto, and getPartHotSpotNewsDTO reads it back into
	 * setHotSpotPhoto.
	 */
	private ContentValues bulidHotNewsValues(HotSpotNewsDTO hot, String partId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("newsId", hot.getNewsId());
		contentValues.put("newsPhoto", hot.getNewsImageUrl());
		contentValues.put("newsUrl", hot.getNewsUrl());
		contentValues.put("partId", partId);
		contentValues.put("title", hot.getNewsTitle());
		// 广告有字段
		contentValues.put("Content", hot.getContent());
		contentValues.put("ImageUrl", hot.getImageUrl());
		contentValues.put("URL", hot.getURL());
		contentValues.put("ADId", hot.getADId());
		return contentValues;
	}

	/**
	 * Replaces any row with this partId, so a part saved under another paper moves to paperId.
	 */
	public void insertPart(PartDTO partDTO, String paperId, String paperName) {
		SQLiteDatabase db = getDb();
		db.delete("table_part", "partId = ?",
				new String[] { partDTO.getPartId() });
		db.insert("table_part", null,
				bulidPartValues(partDTO, paperId, paperName));
	}

	/**
	 * Rewrites the story's row by newsId, also resetting its partId to the argument and time to
	 * now; nothing is inserted when newsId is not cached.
	 */
	public void updateNews(ReturnNewsDTO dto, String partId) {
		SQLiteDatabase db = getDb();
		db.update("table_news", bulidNewsValues(dto, partId, "newsId"),
				"newsId = ? ", new String[] { dto.getNewsId() });
	}

	public void updateNewsOnTopStatus(String newsId, int type) {
		SQLiteDatabase db = getDb();
		// type is an int joined into the SQL text, while newsId is bound as a parameter.
		db.execSQL("update table_news set onTop =" + type + " where newsId = ?",
				new Object[] { String.valueOf(newsId) });
	}

	public void updateNewsStatusType(String newsId) {
		SQLiteDatabase db = getDb();
		// Sets status to 4, the value getNewsModifyType then returns for this story.
		db.execSQL("update table_news set status =" + 4 + " where newsId = ?",
				new Object[] { String.valueOf(newsId) });
	}

	/**
	 * Returns the status of the first row with this newsId, or 0 when none is cached.
	 */
	public int getNewsModifyType(String newsId) {
		int type = 0;
		SQLiteDatabase db = getDb();
		sqlString = "select status from table_news where newsId = ?";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(newsId) });
		if (cursor != null && cursor.moveToFirst()) {
			cursor.moveToFirst();
			type = cursor
					.getInt(cursor.getColumnIndex("status"));
		}
		cursor.close();
		return type;
	}

	public void deleteNewsById(String newsId) {
		SQLiteDatabase db = getDb();
		db.delete("table_news", "newsId = ?", new String[] { newsId });

	}

	/**
	 * Replaces the whole part set of one paper. A null DTO or an empty part list leaves the stored
	 * parts unchanged, and news and hot rows of parts dropped here are not deleted.
	 */
	public void insertPartList(PartListDTO partListDTO) {
		if (partListDTO != null) {
			List<PartDTO> parts = partListDTO.getPartList();
			if (parts != null && parts.size() != 0) {
				SQLiteDatabase db = getDb();
				db.delete("table_part", "paperId = ? ",
						new String[] { partListDTO.getPaperId() });
				for (PartDTO partDTO : parts) {
					db.insert("table_part", null, bulidPartValues(partDTO,
							partListDTO.getPaperId(), partListDTO.getPaperName()));
				}
			}
		}
	}

	/**
	 * The delete runs before the empty check, so passing null or an empty list clears the part's
	 * hot items.
	 */
	public void insertHotNewsIntoPart(List<HotSpotNewsDTO> hots, String partId) {
		SQLiteDatabase db = getDb();
		db.delete("table_hot_news", "partId = ? ", new String[] { partId });
		if (hots == null || hots.size() == 0) {
			return;
		}
		for (HotSpotNewsDTO hot : hots) {
			// 去掉newsId为00000000-0000-0000-0000-000000000000的数据
			String newsId = hot.getNewsId();
			if ("00000000-0000-0000-0000-000000000000"
					.equalsIgnoreCase(newsId)) {
				continue;
			}
			db.insert("table_hot_news", null, bulidHotNewsValues(hot, partId));
		}
	}

	public void deleteHotNewsByPartId(String partId) {
		SQLiteDatabase db = getDb();
		db.delete("table_hot_news", "partId = ? ", new String[] { partId });
	}

	/**
	 * No ORDER BY is given, so items come back in whatever order SQLite returns them.
	 */
	public List<HotSpotNewsDTO> getPartHotSpotNewsDTO(String partId) {
		SQLiteDatabase db = getDb();
		List<HotSpotNewsDTO> hots = new ArrayList<HotSpotNewsDTO>();
		sqlString = "select * from table_hot_news where partId = ?";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(partId) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				HotSpotNewsDTO hot = new HotSpotNewsDTO();
				String newsId = cursor.getString(cursor
						.getColumnIndex("newsId"));
				String newsPhoto = cursor.getString(cursor
						.getColumnIndex("newsPhoto"));
				String newsUrl = cursor.getString(cursor
						.getColumnIndex("newsUrl"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				// 以下内容为广告内容
				String Content = cursor.getString(cursor
						.getColumnIndex("Content"));
				String URL = cursor.getString(cursor.getColumnIndex("URL"));
				String ImageUrl = cursor.getString(cursor
						.getColumnIndex("ImageUrl"));
				String ADId = cursor.getString(cursor.getColumnIndex("ADId"));
				hot.setNewsId(newsId);
				hot.setHotSpotPhoto(newsPhoto);
				hot.setNewsTitle(title);
				hot.setNewsUrl(newsUrl);
				hot.setContent(Content);
				hot.setImageUrl(ImageUrl);
				hot.setURL(URL);
				hot.setADId(ADId);
				hots.add(hot);
			}
		}
		cursor.close();
		return hots;
	}

	/**
	 * Looks up one story by part and newsId together, so a story cached under a different part is
	 * not found.
	 */
	public ReturnNewsDTO getReturnNews(String partId, String newsId) {
		SQLiteDatabase db = getDb();
		ReturnNewsDTO newsDTO = new ReturnNewsDTO();
		sqlString = "select * from table_news where partId = ?"
				+ " and newsId = ?";
		Cursor cursor = db.rawQuery(sqlString, new String[] {
				String.valueOf(partId), String.valueOf(newsId) });
		if (cursor != null && cursor.moveToFirst()) {
			// With no cached row for the pair, an empty DTO is returned.
			cursor.moveToFirst();
			int status = cursor.getInt(cursor.getColumnIndex("status"));
			int commentCount = cursor.getInt(cursor
					.getColumnIndex("commentCount"));
			int favoriteCount = cursor.getInt(cursor
					.getColumnIndex("favoriteCount"));
			int praisesCount = cursor.getInt(cursor
					.getColumnIndex("praisesCount"));
			int viewCount = cursor.getInt(cursor.getColumnIndex("viewCount"));
			int onTop = cursor.getInt(cursor.getColumnIndex("onTop"));
			int publishmethod = cursor.getInt(cursor
					.getColumnIndex("publishmethod"));
			String newsPhoto = cursor.getString(cursor
					.getColumnIndex("newsPhoto"));
			String newsUrl = cursor.getString(cursor.getColumnIndex("newsUrl"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			long createDate = cursor.getLong(cursor
					.getColumnIndex("createDate"));
			long modifyDate = cursor.getLong(cursor
					.getColumnIndex("modifyDate"));
			newsDTO.setCommentCount(commentCount);
			newsDTO.setContent(content);
			newsDTO.setFavoriteCount(favoriteCount);
			try {
				newsDTO.setCreatedDate(new Date(createDate));
				newsDTO.setModifiedOn(new Date(modifyDate));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// newsId comes from the argument, which matches the row by the WHERE clause.
			newsDTO.setNewsId(newsId);
			newsDTO.setNewsPhoto(newsPhoto);
			newsDTO.setNewsUrl(newsUrl);
			newsDTO.setOnTop(onTop);
			newsDTO.setPraisesCount(praisesCount);
			newsDTO.setPublishMethod(publishmethod);
			newsDTO.setStatus(status);
			newsDTO.setTitle(title);
			newsDTO.setViewCount(viewCount);
		}
		cursor.close();
		return newsDTO;
	}

	/**
	 * Returns parentId of the last matching row, or null when partId is not cached.
	 */
	public String getParent(String partId) {
		String parentId = null;
		SQLiteDatabase db = getDb();
		sqlString = "select * from table_part where partId = ?"
				+ " order by Orders";
		Cursor cursor = db.rawQuery(sqlString,
				new String[] { String.valueOf(partId) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PartDTO part = new PartDTO();
				parentId = cursor.getString(cursor.getColumnIndex("parentId"));
			}
			cursor.close();
		}
		return parentId;
	}
}
