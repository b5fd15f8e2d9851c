package com.jh.common.app.util;

import android.content.Context;

/**
 * Replacement: the index of the app's face theme, kept in memory and in preferences.
 */
public class CommonUtils {

	private static int themeIndex = 0;

	public static void setThemeIndex(int index) {
		themeIndex = index;
	}

	public static int getThemeIndex(Context context) {
		return context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("themeIndex", themeIndex);
	}

	public static void saveThemeIndex(Context context, int index) {
		themeIndex = index;
		context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("themeIndex", index).commit();
	}
}
