package com.jh.news.news.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

	/**
	 * Opens the screen cls from context.
	 */
	public static void show(Context context, Class<?> cls) {
		// context must be able to start activities. No FLAG_ACTIVITY_NEW_TASK is added for
		// contexts that are not activities.
		context.startActivity(new Intent(context, cls));
	}
}
