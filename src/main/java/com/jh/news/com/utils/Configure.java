package com.jh.news.com.utils;

/**
 * Flags the home lists share while they scroll.
 */
public class Configure {

	/**
	 * Plain static fields with no synchronization; read and write them from one thread.
	 */
	public static boolean isHeaderRefreshBoolean = false;

	public static boolean hotSpotVisible = false;

	public static boolean isQieHuan = false;
}
