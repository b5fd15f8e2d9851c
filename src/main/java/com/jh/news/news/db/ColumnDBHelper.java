/*
 * Lazily creates one shared instance under a class-wide lock. Its shutdown does nothing itself and
 * only forwards to PartListDBHelper's shutdown.
 */
package com.jh.news.news.db;

import com.jh.news.v4.PartListDBHelper;

/**
 * 栏目数据库(columns.db)的入口
 */
public class ColumnDBHelper {
	private static ColumnDBHelper mInstance;

	public static synchronized ColumnDBHelper getInstance() {
		if (mInstance == null) {
			mInstance = new ColumnDBHelper();
		}
		return mInstance;
	}

	/**
	 * 停止栏目数据库的排队任务
	 */
	public void shutdown() {
		PartListDBHelper.getInstance().shutdown();
	}
}
