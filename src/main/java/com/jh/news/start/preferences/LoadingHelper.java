/*
 * Reads and writes one int in a private preferences file. A value never written reads as 0. Writes
 * go through commit, which blocks until the value is saved.
 */
package com.jh.news.start.preferences;

import android.content.Context;

/**
 * Keeps the user's guide step (an int) in the preferences.
 */
public class LoadingHelper {

	private static final String NAME = "loading_helper";
	private static final String KEY = "user_preferences";

	public static int getUserPreferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(KEY, 0);
	}

	public static void setUserPreferences(Context context, int value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(KEY, value).commit();
	}
}
