/*
 * Keeps, for each app code, the id of its latest notification in one static map shared across the
 * process.
 */
package com.pelmedor.gold.controller;

import java.util.HashMap;

/**
 * 记录每个应用编码最近一条通知的id
 */
public class NotifyManager {
	private static HashMap<String, Integer> notifyIds = new HashMap<String, Integer>();

	public static int getNotifyId(String code) {
		Integer id = notifyIds.get(code);
		// -1 means no notification id has been recorded for that code.
		return id == null ? -1 : id;
	}

	public static void setNotifyIds(String code, int id) {
		notifyIds.put(code, id);
	}
}
