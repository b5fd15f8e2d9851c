package com.jh.common.app.util;

import android.content.Context;

/**
 * Replacement: the index of the app's face theme, set in memory; only the one saved in preferences is read.
 */
public class CommonUtils {

	private static int themeIndex = 0;

	public static void setThemeIndex(int index) {
		themeIndex = index;
	}

	public static int getThemeIndex(Context context) {
		return context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("themeIndex", 0);
	}

	public static void saveThemeIndex(Context context, int index) {
		themeIndex = index;
		context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("themeIndex", index).commit();
	}
}
