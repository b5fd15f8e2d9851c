package com.jh.common.app.util;

import android.content.Context;

/**
 * Replacement: the index of the app's face theme; only the one saved in preferences is kept and read.
 */
public class CommonUtils {

	/** The theme of this run only; this replacement draws no themes, so nothing keeps it. */
	public static void setThemeIndex(int index) {
	}

	public static int getThemeIndex(Context context) {
		return context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("themeIndex", 0);
	}

	public static void saveThemeIndex(Context context, int index) {
		context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("themeIndex", index).commit();
	}
}
