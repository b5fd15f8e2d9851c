package com.jh.util;

import android.util.Log;

/**
 * Replacement: writes a line to the log.
 */
public class LogUtil {

	public static void println(String msg) {
		Log.i("LogUtil", String.valueOf(msg));
	}
}
